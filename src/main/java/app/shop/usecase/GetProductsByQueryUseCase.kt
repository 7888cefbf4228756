/*
 * Searches the catalog with a query string and keeps only the products list from the response, so
 * the Single emits a List<ProductDetails>. Repository errors pass through unchanged.
 */
package app.shop.usecase

import app.api.CatalogApi
import app.domain.UseCase
import model.ProductDetails
import io.reactivex.Scheduler
import io.reactivex.Single

class GetProductsByQueryUseCase(private val repository: CatalogApi,
                                executionScheduler: Scheduler, postExecutionScheduler: Scheduler
): UseCase<List<ProductDetails>, String>(executionScheduler, postExecutionScheduler) {
    override fun buildSingle(params: String): Single<List<ProductDetails>> {
        return repository.searchProducts(params).map { res -> res.products }
    }
}
