/*
 * Shows ChipItem entries as chips whose activated state marks the chosen one. Taps go to
 * onChipClickListener with the item's group id and either its own id or null. Chips are created
 * non-checkable, so setChecked drives isActivated rather than the chip's own check. The diff sends
 * payload 11 whenever the checked flag differs.
 */
package app.catalog

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ChipItem
import app.widget.ChipView

class ChipAdapter(
    private val onChipClickListener: (Int?, Int?) -> Unit
) : ListAdapter<ChipItem, ChipAdapter.ChipViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ChipViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // 11 is the payload sent when only the checked state changed
        if (payloads.isNotEmpty() && payloads.firstOrNull() == 11) {
            // Payload 11 updates only the activated state from the current item. The super call
            // then runs the default path, which also calls the two-argument bind.
            holder.setChecked(getItem(position).checked)
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val chipView = ChipView(parent.context)
        chipView.isCheckable = false

        return ChipViewHolder(chipView, onChipClickListener)
    }

    inner class ChipViewHolder(
        private val chip: ChipView,
        private val onChipClickListener: (Int?, Int?) -> Unit
    ) : RecyclerView.ViewHolder(chip) {
        fun bind(tag: ChipItem) {
            chip.text = tag.name
            setChecked(tag.checked)
            chip.setOnClickListener {
                // An already activated chip reports a null id for its group, and an inactive chip
                // reports its own id.
                if (!chip.isActivated) {
                    onChipClickListener(tag.groupId, tag.id)
                } else {
                    onChipClickListener(tag.groupId, null)
                }
            }
        }

        fun setChecked(value: Boolean) {
            chip.isActivated = value
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChipItem>() {
            override fun areItemsTheSame(oldItem: ChipItem, newItem: ChipItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ChipItem, newItem: ChipItem): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: ChipItem, newItem: ChipItem): Any? {
                // Any change in checked yields 11 even if other fields also changed; otherwise the
                // default null payload applies.
                return if (oldItem.checked != newItem.checked) 11 else super.getChangePayload(
                    oldItem,
                    newItem
                )
            }
        }
    }
}
