/*
 * Lists what the finished order screen can be told, each with how Moxy's view state keeps it. The
 * loader, the order, its gifts and additionals and the payment prompt are AddToEndSingle, so a
 * view attaching later gets the last of each. Errors, the unavailable-dishes and payment dialogs,
 * the repeat toast and the rating hand-off are OneExecution, so each is shown once.
 */
package ru.obterel.android.feature.order.finished

import delivery.Delivery
import model.Order
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ui.Product
import ui.ProductListItem

/** The finished order: its dishes, gifts and additionals, repeating it, paying it online, rating it. */
interface FinishedOrderView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOrder(order: Order, products: List<Product>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGifts(gifts: List<Product>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<ProductListItem>)

    /** The dishes the restaurant could not put back into the cart. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCartItems(stops: List<Delivery.DeliveryStop>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOnlinePaymentPrompt()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOnlinePaymentDialog(orderId: Int, amount: Float, description: String, isOrderPayment: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRepeatSuccess()

    /**
     * One execution keeps a rating from opening the rating screen twice on re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun sendRating(orderId: Int, rating: Float)
}
