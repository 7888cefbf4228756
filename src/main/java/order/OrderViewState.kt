package order

import delivery.Delivery
import model.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy
import order.view.OrderView
import ui.OrderState
import ui.Product
import ui.ProductListItem

/** Keeps the order, its status, state and lists for a view that attaches later; dialogs, results and errors reach a view once. */
class OrderViewState : MvpViewState<OrderView>(), OrderView {
    override fun showState(state: OrderState) = keep("showState") { it.showState(state) }
    override fun hideLoading() = keep("hideLoading") { it.hideLoading() }
    override fun showLoading(value: Boolean) = keep("showLoading") { it.showLoading(value) }
    override fun showOrder(order: Order, products: List<Product>, appRatePossible: Boolean) =
        keep("showOrder") { it.showOrder(order, products, appRatePossible) }
    override fun showAppRateDialog() = once("showAppRateDialog") { it.showAppRateDialog() }
    override fun showStops(stopList: List<Delivery.DeliveryStop?>?) = once("showStops") { it.showStops(stopList) }
    override fun showOrderInfo(info: Order.OrderInfo?) = once("showOrderInfo") { it.showOrderInfo(info) }
    override fun showSuccess() = once("showSuccess") { it.showSuccess() }
    override fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus?>?) =
        keep("showStatus") { it.showStatus(statusTitle, statusId, statuses) }
    override fun showProducts(products: List<ProductListItem?>) = once("showProducts") { it.showProducts(products) }
    override fun showEmptyState() = keep("showEmptyState") { it.showEmptyState() }
    override fun showAddedProducts(products: List<Product?>?) = keep("showAddedProducts") { it.showAddedProducts(products) }
    override fun showDiscounts(allDiscount: Float?, bonusesGained: Float?, order: Order?) =
        keep("showDiscounts") { it.showDiscounts(allDiscount, bonusesGained, order) }
    override fun showThrowError(e: Throwable) = apply("showThrowError", SkipStrategy::class.java) { it.showThrowError(e) }

    private fun keep(tag: String, command: (OrderView) -> Unit) = apply(tag, AddToEndSingleTagStrategy::class.java, command)

    private fun once(tag: String, command: (OrderView) -> Unit) = apply(tag, OneExecutionStateStrategy::class.java, command)

    private fun apply(tag: String, strategy: Class<out StateStrategy>, command: (OrderView) -> Unit) {
        val viewCommand = object : ViewCommand<OrderView>(tag, strategy) {
            override fun apply(view: OrderView) = command(view)
        }
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach(viewCommand::apply)
        viewCommands.afterApply(viewCommand)
    }
}
