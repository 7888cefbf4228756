package orderstatus

import model.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/** Keeps the last status for a view that attaches later. */
class OrderStatusViewState : MvpViewState<OrderStatusView>(), OrderStatusView {
    override fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus>) {
        val command = object : ViewCommand<OrderStatusView>("showStatus", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: OrderStatusView) = view.showStatus(statusTitle, statusId, statuses)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }
}
