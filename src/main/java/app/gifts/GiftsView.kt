/*
 * View contract for the gifts screen: the latest gift list is kept and replayed to a reattached
 * view, while the empty notice runs once only.
 */
package app.gifts

import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface GiftsView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGifts(gifts: List<ProductAdapterEntity>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoGifts()
}
