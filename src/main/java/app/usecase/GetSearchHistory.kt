/*
 * Returns the SearchHistory from UserApi.getSearchHistory unchanged as a Single; the use case
 * takes no parameters, so callers pass null.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.SearchHistory
import io.reactivex.Scheduler
import io.reactivex.Single

class GetSearchHistory(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<SearchHistory, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<SearchHistory> {
        return repository.getSearchHistory()
    }
}
