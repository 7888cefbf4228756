/*
 * Stands between the order presenter and its OrderView. Every view call is wrapped in a command of
 * CommandViewState, tagged with the method's own name. Each method picks keep, once or skip for
 * its command: state, loading, the order, status, discounts and added products are kept, while the
 * dialog, stop list, order info, success and product list go through once.
 */
package order

import base.CommandViewState
import delivery.Delivery
import model.Order
import order.view.OrderView
import ui.OrderState
import ui.Product
import ui.ProductListItem

/** Keeps the order, its status, state and lists for a view that attaches later; dialogs, results and errors reach a view once. */
class OrderViewState : CommandViewState<OrderView>(), OrderView {
    override fun showState(state: OrderState) = keep("showState") { it.showState(state) }
    override fun hideLoading() = keep("hideLoading") { it.hideLoading() }
    override fun showLoading(value: Boolean) = keep("showLoading") { it.showLoading(value) }
    override fun showOrder(order: Order, products: List<Product>, appRatePossible: Boolean) =
        keep("showOrder") { it.showOrder(order, products, appRatePossible) }
    override fun showAppRateDialog() = once("showAppRateDialog") { it.showAppRateDialog() }
    /**
     * The stop list, order info and product list use once like the dialog and success calls, while
     * showAddedProducts and showStatus use keep.
     */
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
    /**
     * Errors are the only call here that goes through skip.
     */
    override fun showThrowError(e: Throwable) = skip("showThrowError") { it.showThrowError(e) }
}
