/*
 * Fetches one order through OrderApi.getOrderDetails. build only passes the three Params through,
 * and the two schedulers are handed to the UseCase base.
 */
package order.usecase

import app.api.OrderApi
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import model.Order

/** An order of the user with what was asked for beside its lines. */
class GetOrderByIdUseCase(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Order, GetOrderByIdUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Params): Single<Order> =
        repository.getOrderDetails(params.orderId, params.showComponents, params.showAdditionalProducts)

    /**
     * showComponents and showAdditionalProducts are passed unchanged as the request's two flags.
     */
    class Params(val orderId: Int, val showComponents: Boolean, val showAdditionalProducts: Boolean)
}
