/*
 * ListAdapter of AddressModel rows: submitted lists are diffed off the main thread by equality,
 * and each holder binds a title, a subtitle and an optional distance. A tap hands the row's model
 * to onClick.
 */
package addresslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressItemBinding2
import ru.obterel.android.R
import ru.obterel.android.feature.address.model.AddressModel

/** The rows of the address search: title, subtitle and, for a restaurant, how far it is. */
class AddressesAdapter(private val onClick: (AddressModel) -> Unit) :
    ListAdapter<AddressModel, AddressesAdapter.Holder>(object : DiffUtil.ItemCallback<AddressModel>() {
        /**
         * Both checks use equals, so an edited row is not matched to its old self and is animated
         * as a removal and an insertion rather than changed in place.
         */
        override fun areItemsTheSame(oldItem: AddressModel, newItem: AddressModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: AddressModel, newItem: AddressModel) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AddressItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(getItem(position))

    inner class Holder(private val binding: AddressItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; the row is looked up when tapped, so the click follows whatever
            // the holder was last bound to.
            binding.root.setOnClickListener { onClick(getItem(bindingAdapterPosition)) }
        }

        fun bind(item: AddressModel) = with(binding) {
            addressTitle.text = item.title
            addressSubtitle.text = item.subtitle
            // Only a Department has a distance; any other row falls back to -1, which hides the
            // label. A distance of 0 still shows.
            val distance = (item as? AddressModel.Department)?.distance ?: -1
            addressDistance.isVisible = distance >= 0
            // The value is divided by 1000 before formatting, so 2500 is passed as 2.5; the text
            // is set even while the label is hidden.
            addressDistance.text = root.context.getString(R.string.delivery_distance_km, distance / 1000f)
        }
    }
}
