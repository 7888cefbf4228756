/*
 * One command: the latest position, kept as the only showCourier for replay to a view that
 * attaches later.
 */
package ru.obterel.android.feature.courier

import config.Coordinates
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Where the courier of an order is; null while no courier is on the way. */
interface CourierPositionView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCourier(position: Coordinates?)
}
