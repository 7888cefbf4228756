/*
 * Passes an order id, per-item ratings and the overall OrderScore to OrderApi.rateOrder and
 * returns its Single unchanged. The schedulers go only to the UseCase base.
 */
package order.usecase

import app.api.OrderApi
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import model.Order
import model.OrderItemRating

/** Sends the user's score of an order and of its dishes; the rated order comes back. */
class RateOrderUseCase(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Order, RateOrderUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Params): Single<Order> = repository.rateOrder(params.orderId, params.ratings, params.score)

    class Params(val orderId: Int, val ratings: List<OrderItemRating>, val score: Order.OrderScore)
}
