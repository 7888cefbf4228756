/*
 * Combines the available sort options and the currently selected sort into one Pair. zipWith
 * subscribes to both repository Singles and emits once both have succeeded; if either one fails,
 * the result fails.
 */
package app.shop.usecase

import app.api.CatalogApi
import app.domain.UseCase
import model.Sort
import io.reactivex.Scheduler
import io.reactivex.Single

class GetSortOptionsUseCase(private val repository: CatalogApi,
                        executionScheduler: Scheduler, postExecutionScheduler: Scheduler
) : UseCase<Pair<List<Sort>, Sort>, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildSingle(params: Void?): Single<Pair<List<Sort>, Sort>> {
        val sortOptionsSource = repository.getSort()
        val sortChoiceSource = repository.getSelectedSort()
        return sortOptionsSource.zipWith(sortChoiceSource) { sortList, sortModel ->  Pair(sortList, sortModel) }
    }
}
