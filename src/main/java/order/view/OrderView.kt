/*
 * Moxy view contract for an order screen covering its state, the order with products, the status
 * timeline, stop points, discounts and bonuses, added products, an empty state and an app rate
 * prompt. Lasting content uses AddToEndSingleStrategy, so a reattached view gets the latest call
 * per method. One-shot events such as the rate dialog, stops, order info, success and the product
 * list use OneExecutionStateStrategy and are not replayed.
 */
package order.view

import base.BaseView
import base.ProgressView
import delivery.Delivery
import model.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import screen.ScreenContract
import ui.OrderState
import ui.Product
import ui.ProductListItem

interface OrderView : MvpView, ProgressView, BaseView, ScreenContract {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showState(state: OrderState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrder(order: Order, products: List<Product>, appRatePossible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAppRateDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStops(stopList: List<Delivery.DeliveryStop?>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderInfo(info: Order.OrderInfo?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus?>?)


    /**
     * This is not replayed on reattach, so a recreated view needs a new call to see these
     * products.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProducts(products: List<ProductListItem?>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddedProducts(products: List<Product?>?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDiscounts(allDiscount: Float?, bonusesGained: Float?, order: Order?)
}
