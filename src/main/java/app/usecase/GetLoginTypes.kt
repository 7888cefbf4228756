/*
 * Returns the list of AuthType values from UserApi.getAvailableLoginTypes as a Single; the use
 * case takes no parameters, so callers pass null.
 */
package app.usecase

import app.api.UserApi
import auth.AuthType
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetLoginTypes(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<AuthType>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<List<AuthType>> {
        return repository.getAvailableLoginTypes()
    }
}
