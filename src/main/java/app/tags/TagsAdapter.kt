/*
 * Shows TagItem rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the last. Tags are the same row when their ids match and unchanged when they are equal,
 * so an edited tag with the same id is rebound in place. Each row inflates a ProductCardBinding2,
 * and its holder fills the image, title and description.
 */
package app.tags

import app.binding.ProductCardBinding2
import model.TagItem
import app.image.ImageLoader

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class TagsAdapter() : ListAdapter<TagItem, TagsAdapter.TagViewHolder>(object :
    DiffUtil.ItemCallback<TagItem>() {
    override fun areItemsTheSame(
        oldItem: TagItem,
        newItem: TagItem
    ): Boolean {
        // Matching on id lets DiffUtil treat an edited tag as a change rather than a remove plus
        // insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: TagItem,
        newItem: TagItem
    ): Boolean {
        // Uses TagItem's equals, so change detection follows how that type compares.
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        return TagViewHolder(ProductCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class TagViewHolder(private val binding: ProductCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns Unit when a description is set and null otherwise; a tag without one leaves the
         * description empty, not showing the text of a tag the row held before.
         */
        fun bind(tag: TagItem): Unit? {
            ImageLoader.load(binding.image, tag.image)
            binding.title.text = tag.title
            binding.description.text = null
            return tag.description?.let {
                binding.description.text = it
            }
        }
    }
}
