package app.shop.usecase

import app.api.CatalogApi
import app.api.OrderCartApi
import app.domain.UseCase
import model.Cart as OrderCart
import model.Product
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCartItemByProductUseCase(private val repository: CatalogApi, private val cartRepository: OrderCartApi,
                                  executionScheduler: Scheduler, postExecutionScheduler: Scheduler
): UseCase<Product, GetCartItemByProductUseCase.GetCartItemParams>(executionScheduler, postExecutionScheduler) {
    /**
     * A mutable holder. productId defaults to 0, which only matches a product with id 0.
     */
    class GetCartItemParams {
        var productId = 0
    }

    override fun buildSingle(params: GetCartItemParams): Single<Product> {
        // The cart from getCart supplies the delivery type and id for the lookup, so this call must
        // run first.
        val initialCartRequest: Single<OrderCart> = cartRepository.getCart()

        // The cart id is sent as a string. The first product whose id equals params.productId is
        // kept; with none the Single fails with NoSuchElementException.
        val retrieveProducts = { cart: OrderCart ->
            repository.getProductsByDepartment(cart.deliveryType, cart.id.toString()).map { res ->
                res.first { it.id == params.productId }
            }
        }

        return initialCartRequest.flatMap(retrieveProducts)
    }


}
