package app.shop.usecase

import app.api.CatalogApi
import app.api.OrderCartApi
import app.domain.UseCase
import model.Cart as OrderCart
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckCartItemUseCase(private val repository: CatalogApi, private val cartRepository: OrderCartApi,
                           executionScheduler: Scheduler, postExecutionScheduler: Scheduler
): UseCase<Boolean, Void?>(executionScheduler, postExecutionScheduler) {

    /**
     * Emits true once getCart and the department lookup both succeed. The product list is
     * discarded, and any error fails the Single.
     */
    override fun buildSingle(params: Void?): Single<Boolean> {
        val initialCartRequest: Single<OrderCart> = cartRepository.getCart()

        return initialCartRequest
            .flatMap { cart: OrderCart ->
                repository.getDepartmentProducts(cart.deliveryType, cart.id.toString())
            }
            .map { true }
    }
}
