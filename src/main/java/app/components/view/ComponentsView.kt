/*
 * View contract for rating components: only the latest list is kept and replayed to a reattached
 * view, while the empty state fires just once.
 */
package app.components.view

import model.RatingComponent
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ComponentsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComponents(components: List<RatingComponent>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmpty()
}
