/*
 * Commands the history presenter sends to its screen, each with the Moxy strategy that decides
 * what a view attaching later gets replayed.
 */
package ru.obterel.android.feature.order.history

import model.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The user's orders, newest first, and opening one. */
interface OrdersHistoryView : MvpView {
    /**
     * Only the latest list is kept and replayed to a view that attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrders(orders: List<Order>)

    /** A finished order opens as one, a live one on the order screen (isNewOrder as that screen takes it). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrder(orderId: Int, isFinished: Boolean, isNewOrder: Boolean)

    /**
     * Errors are not kept: a view that is absent when one occurs never sees it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showThrowError(e: Throwable)
}
