/*
 * Commands of the dish search screen, each with a Moxy strategy that decides what is replayed to a
 * reattached view.
 */
package search

import base.BaseView
import base.ProgressView
import model.Cart
import model.ProductDetails
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The dish search: past queries, the dishes found, and the cart's counts of them. */
interface SearchView : MvpView, BaseView, ProgressView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun doOnCartUpdates(cart: Cart)

    /**
     * OneExecution commands run once and are not replayed, so a card opened before rotation does
     * not reopen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCardCatalogItem(id: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearchHistory(history: List<String>)

    /**
     * Only the latest call is kept: if items 5 and then 7 are updated while detached, only 7 is
     * replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCatalogItem(id: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showResultSearch(items: List<ProductDetails>, isSearchItems: Boolean)
}
