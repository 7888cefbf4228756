/*
 * Lists gift products with a count and plus and minus buttons. Taps do not change anything here;
 * they are sent to the owner's callback as quantity events carrying the product id. The count and
 * button states on screen change only when a new list is submitted. Rows are then matched by id
 * and rebound when their data differs. Each bind restyles and enables both buttons from the
 * model's flags, so a recycled row never keeps another product's state.
 */
package app.gifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.GiftItemBinding
import app.image.ImageLoader

class GiftQuantityAdapter(
    private val onChangeQuantityEvent: (QuantityEvent) -> Unit
) : ListAdapter<ProductAdapterEntity, GiftQuantityAdapter.QuantityViewHolder>(
    object : DiffUtil.ItemCallback<ProductAdapterEntity>() {
        override fun areItemsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity): Boolean =
            oldItem.id == newItem.id

        /**
         * Data-class equality, so a change to the count or to either flag rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ProductAdapterEntity, newItem: ProductAdapterEntity): Boolean =
            oldItem == newItem
    }) {

    override fun onBindViewHolder(holder: QuantityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuantityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GiftItemBinding.inflate(inflater, parent, false)
        return QuantityViewHolder(binding, onChangeQuantityEvent)
    }

    inner class QuantityViewHolder(
        private val binding: GiftItemBinding,
        private val onChangeQuantityEvent: (QuantityEvent) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ProductAdapterEntity) {
            binding.giftTitle.text = model.name
            ImageLoader.loadImage(binding.giftImage, model.photo)
            binding.productCountText.text = model.count.toString()

            // Listeners are replaced on every bind, so a recycled row reports the id of the
            // product it now shows.
            binding.decrementButton.setOnClickListener { handleDecrementClick(model, it) }
            binding.incrementButton.setOnClickListener { handleIncrementClick(model, it) }

            // Both branches set tint and background, since the holder may still carry the styling
            // from whichever product it showed last.
            if (!model.decrementEnabled) {
                binding.decrementButton.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorTextGray
                    )
                )
                binding.decrementButton.background = null
            } else {
                binding.decrementButton.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorGaragePrimary
                    )
                )
                binding.decrementButton.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_grey)
            }
            if (!model.incrementEnabled) {
                binding.incrementButton.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorTextGray
                    )
                )
                binding.incrementButton.background = null
            } else {
                binding.incrementButton.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorGaragePrimary
                    )
                )
                binding.incrementButton.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_grey)
            }
            // A disabled button delivers no clicks, so no event is sent for a step the flags
            // forbid.
            binding.decrementButton.isEnabled = model.decrementEnabled
            binding.incrementButton.isEnabled = model.incrementEnabled
        }

        private fun handleIncrementClick(model: ProductAdapterEntity, view: View) {
            // Only the id is sent; the event holds no count, so the new quantity is decided by
            // whoever handles it.
            onChangeQuantityEvent(QuantityEvent.IncreaseEvent(model.id))
        }

        private fun handleDecrementClick(model: ProductAdapterEntity, view: View) {
            onChangeQuantityEvent(QuantityEvent.DecreaseEvent(model.id))
        }
    }
}
