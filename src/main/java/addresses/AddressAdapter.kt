/*
 * Shows a list of Address values in a RecyclerView, each row showing the street and either the
 * apartment or a fixed no-apartment text. ListAdapter diffs each submitted list with the item
 * callback below, onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item
 * at that position to the holder. Taps on a row go to the constructor's onClick with the item the
 * holder shows at the moment of the tap.
 */
package addresses

import app.binding.AddressItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.Address
import ru.obterel.android.R

class AddressAdapter(private val onClick: (Address) -> Unit) : ListAdapter<Address, AddressAdapter.AddressViewHolder>(object : DiffUtil.ItemCallback<Address>() {
    /**
     * Rows match by address id alone, while areContentsTheSame compares whole Address values with equals.
     */
    override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached, because RecyclerView adds the view itself.
        return AddressViewHolder(
            AddressItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AddressViewHolder(private val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder and looks up the item when tapped, so a recycled
         * holder reports the address it currently shows.
         */
        init {
            binding.root.setOnClickListener {
                onClick(getItem(bindingAdapterPosition))
            }
        }

        fun bind(address: Address) {
            with(binding) {
                street.text = address.street
                // When hasNoApartment is set, the apartment field is ignored and the localized
                // no_apartment string is shown instead.
                if (address.hasNoApartment) {
                    apartment.text = root.context.getString(R.string.no_apartment)
                } else {
                    apartment.text = address.apartment
                }
            }
        }
    }
}
