/*
 * Applies a chosen Sort by forwarding it to the catalog repository's setSort, and returns that
 * Single<Boolean> unchanged as this use case's result.
 */
package app.shop.usecase

import app.api.CatalogApi
import app.domain.UseCase
import model.Sort
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckProductAvailabilityUseCase(private val repository: CatalogApi,
                                      executionScheduler: Scheduler, postExecutionScheduler: Scheduler
): UseCase<Boolean, Sort>(executionScheduler, postExecutionScheduler) {
    override fun buildSingle(params: Sort): Single<Boolean> {
        return repository.setSort(params)
    }
}
