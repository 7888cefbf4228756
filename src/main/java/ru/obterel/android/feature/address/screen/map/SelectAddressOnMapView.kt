/*
 * Declares the calls the address-on-map presenter can make on its screen, and how Moxy replays
 * each call to a view that attaches later.
 */
package ru.obterel.android.feature.address.screen.map

import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectAddressOnMapView : MvpView, BaseView {
    /**
     * Only the last moveTo is kept, so a view that attaches again is moved to the latest point
     * only.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun moveTo(lat: Double, lng: Double)

    /** details: the delivery's price and time there, or why it cannot go there. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddress(title: String?, details: String?, canSave: Boolean)

    /**
     * The stop list and closing are one-time events: each is kept until one view has run it, then
     * dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStopList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
