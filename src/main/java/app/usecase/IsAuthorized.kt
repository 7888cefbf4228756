package app.usecase

import app.api.UserApi
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class IsAuthorized(
    private val repo: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, Void?>(executionScheduler, postExecutionScheduler) {

    /**
     * A user the backend returns maps to true and any error to false, so this Single never emits an error.
     */
    override fun build(params: Void?): Single<Boolean> {
        return repo.getCurrentUser()
            .map { true }
            .onErrorReturnItem(false)
    }
}
