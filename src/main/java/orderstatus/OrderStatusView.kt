/*
 * Declares the single command the status presenter sends. AddToEndSingleStrategy marks showStatus
 * as a command of which only the latest is kept.
 */
package orderstatus

import model.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The status of an order as the orders feed gives it: its title, its step among the steps. */
interface OrderStatusView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus>)
}
