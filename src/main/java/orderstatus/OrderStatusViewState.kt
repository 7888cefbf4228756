/*
 * Records showStatus through keep under its own name. Moxy obtains this class through the
 * ViewStateProvider.
 */
package orderstatus

import base.CommandViewState
import model.Order

/** Keeps the last status for a view that attaches later. */
class OrderStatusViewState : CommandViewState<OrderStatusView>(), OrderStatusView {
    override fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus>) =
        keep("showStatus") { it.showStatus(statusTitle, statusId, statuses) }
}
