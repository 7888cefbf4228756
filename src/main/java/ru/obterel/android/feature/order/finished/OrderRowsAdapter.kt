/*
 * Binds a list of ready-made text rows to product list item views: the caller builds each Row with
 * its name, quantity and price already formatted, then assigns the whole list to rows, and the
 * adapter redraws every row from it.
 */
package ru.obterel.android.feature.order.finished

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductListItemBinding

/** Rows of an order's lists (or of the orders): a name, how many, the price; what a tap on the row does. */
class OrderRowsAdapter : RecyclerView.Adapter<OrderRowsAdapter.Holder>() {
    class Row(val name: String, val quantity: String, val price: String, val onClick: (() -> Unit)? = null)

    class Holder(val binding: ProductListItemBinding) : RecyclerView.ViewHolder(binding.root)

    var rows: List<Row> = emptyList()
        set(value) {
            field = value
            /**
             * Every assignment redraws all rows, since no difference between the old and the new
             * list is worked out.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProductListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.binding.listItemProductDetailsName.text = row.name
        holder.binding.listItemProductQuantity.text = row.quantity
        holder.binding.listItemProductPrice.text = row.price
        // A row without onClick sets a null listener, so a recycled view drops the click of the
        // row it showed before.
        holder.itemView.setOnClickListener(row.onClick?.let { click -> View.OnClickListener { click() } })
    }

    override fun getItemCount() = rows.size
}
