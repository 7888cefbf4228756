/*
 * Declares the commands a catalog item screen's presenter sends to its view through Moxy, and sets
 * how each one is kept in the view state. AddToEndSingleStrategy keeps only the latest call of
 * each command, so a view that attaches again gets the current item, details, modifier, loading
 * flag, preview, cart and comments replayed. OneExecutionStateStrategy commands run once: opening
 * the combo selector, closing the screen, updating a group and showing a combo group.
 */
package ru.obterel.android.feature.catalog.screens.item

import base.BaseView
import base.ProgressView
import model.Cart
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.ComboModifierModel
import ru.obterel.android.model.Comment

interface CatalogItemView : MvpView, ProgressView, BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItem(model: CatalogItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemDetails(catalogItemModel: CatalogItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showModifier(modifier: CatalogItem.Modifier)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(value: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItemPreview(itemModel: CatalogItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCart(cart: Cart)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComboSelector(model: CatalogItem.ComboSelector)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    /**
     * When isError is left out, the group is updated as not being in error.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateGroup(id: Int, isError: Boolean = false)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComments(comments: List<Comment>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComboGroup(models: List<ComboModifierModel>, groupTitle: String)
}
