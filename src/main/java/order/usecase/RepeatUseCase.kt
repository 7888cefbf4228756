/*
 * Chooses between two cart calls by whether Params.items is set. With items it replaces cart lines
 * itself; without them it asks the backend to repeat the order by id under the given stop-list
 * strategy. Both paths end as an OrderResult.
 */
package order.usecase

import app.api.OrderCartApi
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import model.CartItem
import model.Order
import model.OrderResult
import model.StopListStrategy

/**
 * Puts an order into the cart again (reset: instead of what the cart holds). Given items, only
 * those lines (gifts are no lines) are put into the cart.
 */
class RepeatUseCase(
    private val repository: OrderCartApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<OrderResult, RepeatUseCase.Params>(executionScheduler, postExecutionScheduler) {

    /**
     * With items, reset and stopListStrategy are not used. Gifts are dropped and each quantity is
     * passed both as a Double and as an Int. For example, three items, one a gift, send two
     * CartItems with false. An empty list is not null, so it still takes this path and sends no
     * lines.
     */
    override fun build(params: Params): Single<OrderResult> = params.items?.let { items ->
        repository.replaceItems(items.filter { !it.isGift }.map { CartItem(it.productId, it.quantity.toDouble(), it.quantity.toInt()) }, false)
            .map { OrderResult(it, emptyList()) }
    } ?: repository.createOrder(params.reset, params.orderId, null, params.stopListStrategy)

    class Params(
        val reset: Boolean,
        val orderId: String,
        val stopListStrategy: StopListStrategy,
        val items: List<Order.OrderItem>? = null
    )
}
