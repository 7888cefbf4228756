/*
 * Loads the user through UserApi.getUser, not the getCurrentUser call that GetUserStatus and
 * GetBonusOverview use; it takes no parameters.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.User
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCurrentUser(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<User, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<User> {
        return repository.getUser()
    }
}
