/*
 * Fetches the catalog's categories from CatalogApi as a use case that takes no parameters. Both
 * schedulers are passed unchanged to the base use case.
 */
package app.shop.usecase

import app.api.CatalogApi
import app.domain.UseCase
import model.Category
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCategoriesUseCase(private val repository: CatalogApi,
                        executionScheduler: Scheduler, postExecutionScheduler: Scheduler
) : UseCase<List<Category>, Void?>(executionScheduler, postExecutionScheduler) {
    /**
     * Ignores params, so callers may pass null. Emits whatever getCategories returns.
     */
    override fun buildSingle(params: Void?): Single<List<Category>> {
        return repository.getCategories()
    }
}
