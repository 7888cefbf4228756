/*
 * Fetches ProductDetails for an Int product id through the catalog repository's loadProduct,
 * unlike the getProduct call in GetCachedProductUseCase, and returns that Single unchanged.
 */
package app.shop.usecase

import app.api.CatalogApi
import app.domain.UseCase
import model.ProductDetails
import io.reactivex.Scheduler
import io.reactivex.Single

class GetProductUseCase(private val repository: CatalogApi,
                        executionScheduler: Scheduler, postExecutionScheduler: Scheduler
) : UseCase<ProductDetails, Int>(executionScheduler, postExecutionScheduler) {

    override fun buildSingle(params: Int): Single<ProductDetails> {
        return this.repository.loadProduct(params)
    }

}
