/*
 * Shows gift products as a pick-one list. Each row reports its product id to the owner when the
 * row or its radio button is tapped. The radio shows as checked when the product's count is
 * exactly 1. When the list holds a single product, that row switches to a separate card with no
 * radio button, and no click handlers are set on it.
 */
package app.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemBinding2
import app.image.ImageLoader
import extensions.gone
import extensions.visible

class PickerAdapter(
    private val onChangePickerState: (itemId: Int) -> Unit
) : ListAdapter<ProductAdapterEntity, PickerAdapter.PickerViewHolder>(
    object : DiffUtil.ItemCallback<ProductAdapterEntity>() {
        override fun areItemsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity): Boolean =
            oldItem == newItem
    }) {

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        // itemCount is the size of the whole current list. The diff compares items only, so a row
        // whose item is unchanged is not rebound just because the list size changed.
        holder.bind(getItem(position), itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GiftItemBinding2.inflate(inflater, parent, false)
        return PickerViewHolder(binding, onChangePickerState)
    }

    inner class PickerViewHolder(
        private val binding: GiftItemBinding2,
        private val onChangePickerState: (itemId: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ProductAdapterEntity, itemCount: Int) {
            binding.giftTitle.text = model.name
            ImageLoader.loadImage(binding.giftImage, model.photo)

            // A lone product gets the standalone card, and its own image view is loaded with the
            // photo.
            if (itemCount == 1) {
                binding.radioButton.gone()
                binding.card.gone()
                binding.cardSingle.visible()
                ImageLoader.loadImage(binding.giftImageSingle, model.photo)
            } else {
                // A holder last bound to a single-item list has these switched the other way.
                binding.radioButton.visible()
                binding.card.visible()
                binding.cardSingle.gone()
                ImageLoader.loadImage(binding.giftImage, model.photo)

                // The radio button and the whole row send the same product id; which product ends
                // up picked is left to the callback.
                binding.radioButton.setOnClickListener { handleItemClick(model, it) }
                binding.parent.setOnClickListener { handleRadioClick(model, it) }
                // Count 1 means picked; any other count, such as 0 or 2, shows unchecked.
                binding.radioButton.isChecked = (model.count == 1)
            }
        }

        private fun handleItemClick(model: ProductAdapterEntity, view: View) {
            onChangePickerState(model.id)
        }

        private fun handleRadioClick(model: ProductAdapterEntity, view: View) {
            onChangePickerState(model.id)
        }
    }
}
