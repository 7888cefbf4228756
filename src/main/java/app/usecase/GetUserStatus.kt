/*
 * Returns the user from UserApi.getCurrentUser, the same call IsAuthorized and GetBonusOverview
 * use; callers pass null as parameters.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.User
import io.reactivex.Scheduler
import io.reactivex.Single

class GetUserStatus(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<User, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<User> {
        return repository.getCurrentUser()
    }
}
