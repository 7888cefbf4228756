/*
 * Shows ProductItem entries in a grid using ProductViewHolder and passes each row's ProductAction
 * to the action callback. Items match by id and compare by equality. Holders are built in small
 * mode when the parent is narrow.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ProductGridItemBinding
import app.catalog.Catalog.ProductAction
import app.model.ProductItem

class ProductAdapter(
    private val action: (ProductAction) -> Unit
) : ListAdapter<ProductItem, ProductViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // 245 is the payload sent for a changed item
        if (payloads.isNotEmpty() && payloads.firstOrNull() == 245) {
            // Payload 245 rebinds the row in place. Other payloads go to the default path, which
            // also ends in the two-argument bind.
            holder.bind(getItem(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ProductGridItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The width is read in pixels when the holder is created. A parent 320 px wide or less
        // yields small holders, and a holder keeps that flag when it is recycled.
        val hasSmallWidth = parent.width <= 320
        return ProductViewHolder(binding, action, hasSmallWidth)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductItem>() {
            override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: ProductItem, newItem: ProductItem): Any? {
                // This is only consulted after areContentsTheSame returned false, so the items
                // always differ here and the payload is 245.
                return if (oldItem != newItem) 245 else super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
