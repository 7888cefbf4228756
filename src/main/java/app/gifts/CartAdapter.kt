/*
 * Shows promo items as cards, each with its photo and name plus one footer text shared by every
 * card. Rows are matched by item id and rebound when the item as a whole differs. The footer is
 * held apart from the list, so changing it has to redraw every row.
 */
package app.gifts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoCardBinding
import app.image.ImageLoader
import model.Promoevent

class CartAdapter : ListAdapter<Promoevent.Item, CartAdapter.CartViewHolder>(object :
    DiffUtil.ItemCallback<Promoevent.Item>() {
    override fun areItemsTheSame(oldItem: Promoevent.Item, newItem: Promoevent.Item): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Promoevent.Item, newItem: Promoevent.Item): Boolean {
        return oldItem == newItem
    }
}) {

    private var footer: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setFooter(value: String?) {
        footer = value
        // The footer is not part of any item, so the diff cannot see it change; a full refresh is
        // what makes rows already on screen show the new text.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding =
            PromoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CartViewHolder(binding)
    }

    inner class CartViewHolder(
        private val binding: PromoCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Promoevent.Item) {
            ImageLoader.loadImage(binding.imageCard, item.photo)

            binding.contentText.text = item.name
            // A null footer leaves the text empty, clearing what a recycled card showed before.
            binding.discountText.text = footer
        }
    }
}
