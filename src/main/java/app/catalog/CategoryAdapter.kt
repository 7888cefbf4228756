/*
 * Drives a row of checkable category tabs that tracks one selected position and the direction of
 * the last move. A tap selects the tapped position and flips the checked state of the old and new
 * rows through Boolean payloads. It then passes the tapped item's id to categoryClick. DiffUtil
 * matches categories by id and compares their contents by equality.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TabItemBinding
import app.model.CategoryItem

class CategoryAdapter(
    val categoryClick: (Int) -> Unit
) : ListAdapter<CategoryItem, CategoryAdapter.ViewHolder>(DIFF_CALLBACK) {
    var selectedIndex = 0
        private set

    /**
     * Reads the item at selectedIndex, so it fails with an index error while the list is empty or
     * shorter than that index.
     */
    val selectedCategoryId: Int
        get() = getItem(selectedIndex).id

    /**
     * Direction is computed against the old index before updateSelection changes it: moving from 2
     * to 5 gives NEXT, and moving from 5 to 2 gives PREVIOUS.
     */
    fun selectCategory(index: Int) {
        direction = when {
            index > selectedIndex -> Direction.NEXT
            else -> Direction.PREVIOUS
        }
        updateSelection(index)
    }

    private fun updateSelection(index: Int) {
        // Reselecting the current row sends no change notifications.
        if (selectedIndex == index) return
        // FALSE unchecks the old row and TRUE checks the new one, both through the payload
        // overload of onBindViewHolder.
        notifyItemChanged(selectedIndex, java.lang.Boolean.FALSE)
        selectedIndex = index
        notifyItemChanged(selectedIndex, java.lang.Boolean.TRUE)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.setSelected(position == selectedIndex)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A Boolean payload carries the new selection state
        val param = payloads.getOrNull(0)
        if (payloads.isNotEmpty() && param is Boolean) {
            holder.setSelected(param)
        }
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding) { index ->
            selectCategory(index)
            categoryClick(getItem(index).id)
        }
    }

    class ViewHolder(
        private val binding: TabItemBinding,
        private val onClickEvent: (index: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Reports the holder's current adapter position rather than a value fixed at
                // creation, so a row that has moved reports where it is now.
                onClickEvent(bindingAdapterPosition)
            }
        }

        fun bind(model: CategoryItem) {
            binding.root.setText(model.name)
        }

        fun setSelected(value: Boolean) {
            binding.root.isChecked = value
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    var direction: Direction = Direction.NEXT
        private set

    enum class Direction { PREVIOUS, NEXT }
}
