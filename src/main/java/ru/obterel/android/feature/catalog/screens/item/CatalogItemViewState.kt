package ru.obterel.android.feature.catalog.screens.item

import model.Cart
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.ComboModifierModel
import ru.obterel.android.model.Comment

/** Keeps the card's last dish, add-ons, comments, cart and progress; the picker, marks, errors and closing go once. */
class CatalogItemViewState : MvpViewState<CatalogItemView>(), CatalogItemView {
    override fun showItem(model: CatalogItem) = apply("showItem", KEEP) { it.showItem(model) }

    override fun showItemDetails(catalogItemModel: CatalogItem) =
        apply("showItemDetails", KEEP) { it.showItemDetails(catalogItemModel) }

    override fun showModifier(modifier: CatalogItem.Modifier) = apply("showModifier", KEEP) { it.showModifier(modifier) }

    override fun setLoading(value: Boolean) = apply("setLoading", KEEP) { it.setLoading(value) }

    override fun showItemPreview(itemModel: CatalogItem) = apply("showItemPreview", KEEP) { it.showItemPreview(itemModel) }

    override fun showCart(cart: Cart) = apply("showCart", KEEP) { it.showCart(cart) }

    override fun showComboSelector(model: CatalogItem.ComboSelector) =
        apply("showComboSelector", ONCE) { it.showComboSelector(model) }

    override fun closeScreen() = apply("closeScreen", ONCE) { it.closeScreen() }

    override fun updateGroup(id: Int, isError: Boolean) = apply("updateGroup", ONCE) { it.updateGroup(id, isError) }

    override fun showComments(comments: List<Comment>) = apply("showComments", KEEP) { it.showComments(comments) }

    override fun showComboGroup(models: List<ComboModifierModel>, groupTitle: String) =
        apply("showComboGroup", ONCE) { it.showComboGroup(models, groupTitle) }

    override fun showThrowError(e: Throwable) = apply("showThrowError", ONCE) { it.showThrowError(e) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (CatalogItemView) -> Unit) {
        val command = object : ViewCommand<CatalogItemView>(tag, strategy) {
            override fun apply(view: CatalogItemView) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }

    private companion object {
        val KEEP = AddToEndSingleTagStrategy::class.java
        val ONCE = OneExecutionStateStrategy::class.java
    }
}
