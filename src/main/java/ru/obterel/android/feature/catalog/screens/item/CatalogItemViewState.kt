/*
 * Stands between CartItemPresenter and the dialog. Every CatalogItemView call is wrapped in a keep
 * or once command named after its method, and CommandViewState decides which commands are replayed
 * to a newly attached dialog.
 */
package ru.obterel.android.feature.catalog.screens.item

import base.CommandViewState
import model.Cart
import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.ComboModifierModel
import ru.obterel.android.model.Comment

/** Keeps the card's last dish, add-ons, comments, cart and progress; the picker, marks, errors and closing go once. */
class CatalogItemViewState : CommandViewState<CatalogItemView>(), CatalogItemView {
    override fun showItem(model: CatalogItem) = keep("showItem") { it.showItem(model) }

    override fun showItemDetails(catalogItemModel: CatalogItem) =
        keep("showItemDetails") { it.showItemDetails(catalogItemModel) }

    override fun showModifier(modifier: CatalogItem.Modifier) = keep("showModifier") { it.showModifier(modifier) }

    override fun setLoading(value: Boolean) = keep("setLoading") { it.setLoading(value) }

    override fun showItemPreview(itemModel: CatalogItem) = keep("showItemPreview") { it.showItemPreview(itemModel) }

    override fun showCart(cart: Cart) = keep("showCart") { it.showCart(cart) }

    /**
     * The scroll belongs to the dialog shown at the time; replaying it would jump a fresh dialog
     * to a group.
     */
    override fun showComboSelector(model: CatalogItem.ComboSelector) =
        once("showComboSelector") { it.showComboSelector(model) }

    override fun closeScreen() = once("closeScreen") { it.closeScreen() }

    /**
     * A later showItem redraws rows with no error set, so a dialog that attaches afterwards starts
     * with no marks.
     */
    override fun updateGroup(id: Int, isError: Boolean) = once("updateGroup") { it.updateGroup(id, isError) }

    override fun showComments(comments: List<Comment>) = keep("showComments") { it.showComments(comments) }

    /**
     * Replaying this would open the picker again on every reattach.
     */
    override fun showComboGroup(models: List<ComboModifierModel>, groupTitle: String) =
        once("showComboGroup") { it.showComboGroup(models, groupTitle) }

    override fun showThrowError(e: Throwable) = once("showThrowError") { it.showThrowError(e) }
}
