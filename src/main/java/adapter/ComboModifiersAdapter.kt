/*
 * RecyclerView adapter over a replaceable list of combo components: each row binds the component's
 * texts, photo and a price button, and a press calls onSelect with the row's model and the
 * Selection event. A changed choice shows only once the owner passes new models to setItems.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComboItemBinding
import app.image.ImageLoader
import ru.obterel.android.R
import ru.obterel.android.feature.catalog.screens.item.CartItemPresenter
import ru.obterel.android.model.ComboModifierModel

/**
 * The components of a combo group as cards with a price button; the one the group holds has its
 * button off. A tap on a button reports the component.
 */
class ComboModifiersAdapter(
    private var items: List<ComboModifierModel>,
    private val currency: String,
    private val onSelect: (ComboModifierModel, CartItemPresenter.Events.Selection) -> Unit
) : RecyclerView.Adapter<ComboModifiersAdapter.ViewHolder>() {

    /**
     * notifyDataSetChanged rebinds every row, as there is no diff between the old and new lists.
     */
    fun setItems(models: List<ComboModifierModel>) {
        items = models
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ComboItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        with(holder.binding) {
            text_item_title.text = model.name
            compositionText.text = model.description
            itemWeight.text = model.weight
            ImageLoader.load(itemPhoto, model.image)
            // catalog_combo_price is filled with the price, then the currency, in that order.
            select_combo_item_btn.text = root.context.getString(R.string.catalog_combo_price, model.price, currency)
            // The component already held (isActive) gets a disabled button, so it cannot be picked
            // again.
            select_combo_item_btn.isEnabled = !model.isActive
            // Set again on each bind, so a recycled holder reports its current row's model.
            select_combo_item_btn.setOnClickListener { onSelect(model, CartItemPresenter.Events.Selection) }
        }
    }

    class ViewHolder(val binding: ComboItemBinding) : RecyclerView.ViewHolder(binding.root)
}
