/*
 * Carries out OrdersHistoryView's commands for the presenter by handing each one, under its own
 * name, to a CommandViewState helper chosen to match the strategy its interface declares.
 */
package ru.obterel.android.feature.order.history

import base.CommandViewState
import model.Order

/** Keeps the list for a view that attaches later; an opened order and errors reach a view once. */
class OrdersHistoryViewState : CommandViewState<OrdersHistoryView>(), OrdersHistoryView {
    override fun showOrders(orders: List<Order>) = keep("showOrders") { it.showOrders(orders) }

    override fun openOrder(orderId: Int, isFinished: Boolean, isNewOrder: Boolean) =
        once("openOrder") { it.openOrder(orderId, isFinished, isNewOrder) }

    override fun showThrowError(e: Throwable) = skip("showThrowError") { it.showThrowError(e) }
}
