/*
 * Shows a list of banner images built from BannerModel items and reports the pageId of a tapped
 * banner to one optional listener. submitList swaps the whole list and redraws every row, and each
 * row is handed the current listener while it is bound.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerModel
import app.binding.BannerItemBinding
import app.image.ImageLoader

class BannerListAdapter : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {
    interface OnItemClickListener {
        fun onPageClick(pageId: Int)
    }

    class BannerViewHolder(
        private val binding: BannerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambda captures the listener passed in here. A listener set after a row is
         * bound reaches that row only when the row is bound again, and with a null listener a tap
         * does nothing.
         */
        fun bind(model: BannerModel, listener: OnItemClickListener?) {
            ImageLoader.load(binding.bannerPhoto, model.imageUrl)
            binding.root.setOnClickListener {
                listener?.onPageClick(model.pageId)
            }
        }
    }

    private var listener: OnItemClickListener? = null
    private var items: List<BannerModel> = emptyList()

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    fun submitList(data: List<BannerModel>) {
        items = data
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size
}
