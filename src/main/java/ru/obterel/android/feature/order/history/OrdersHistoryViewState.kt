package ru.obterel.android.feature.order.history

import model.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/** Keeps the list for a view that attaches later; an opened order and errors reach a view once. */
class OrdersHistoryViewState : MvpViewState<OrdersHistoryView>(), OrdersHistoryView {
    override fun showOrders(orders: List<Order>) = apply("showOrders", AddToEndSingleTagStrategy::class.java) { it.showOrders(orders) }

    override fun openOrder(orderId: Int, isFinished: Boolean, isNewOrder: Boolean) =
        apply("openOrder", OneExecutionStateStrategy::class.java) { it.openOrder(orderId, isFinished, isNewOrder) }

    override fun showThrowError(e: Throwable) = apply("showThrowError", SkipStrategy::class.java) { it.showThrowError(e) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, command: (OrdersHistoryView) -> Unit) {
        val viewCommand = object : ViewCommand<OrdersHistoryView>(tag, strategy) {
            override fun apply(view: OrdersHistoryView) = command(view)
        }
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach(viewCommand::apply)
        viewCommands.afterApply(viewCommand)
    }
}
