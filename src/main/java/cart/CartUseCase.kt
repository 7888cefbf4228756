/*
 * A use case that loads the cart through the order API on the schedulers given to its base.
 */
package cart

import app.api.OrderCartApi
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import model.Cart

/** Loads the cart. */
class CartUseCase(
    private val repository: OrderCartApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Cart, CartUseCase.Params>(executionScheduler, postExecutionScheduler) {

    /**
     * needUpdate goes straight to updateCart.
     */
    override fun build(params: Params): Single<Cart> = repository.updateCart(params.needUpdate)

    class Params(val needUpdate: Boolean)
}
