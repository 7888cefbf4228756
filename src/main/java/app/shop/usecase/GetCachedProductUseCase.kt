/*
 * Fetches ProductDetails for an Int product id through the catalog repository's getProduct, and
 * returns that Single unchanged, with no mapping or error handling added.
 */
package app.shop.usecase

import app.api.CatalogApi
import app.domain.UseCase
import model.ProductDetails
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCachedProductUseCase(private val repository: CatalogApi,
                              executionScheduler: Scheduler, postExecutionScheduler: Scheduler
): UseCase<ProductDetails, Int>(executionScheduler, postExecutionScheduler) {

    override fun buildSingle(params: Int): Single<ProductDetails> {
        return this.repository.getProduct(params)
    }
}
