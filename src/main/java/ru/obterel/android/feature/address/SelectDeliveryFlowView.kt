/*
 * The delivery flow's view: besides BaseView's error display, it opens the first screen, a command
 * that runs once and is not repeated when a view reattaches.
 */
package ru.obterel.android.feature.address

import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectDeliveryFlowView : MvpView, BaseView {
    /** chooseCity: the flow starts with the list of cities, else with the map. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFirstScreen(chooseCity: Boolean)
}
