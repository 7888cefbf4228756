/*
 * Provides the user's saved addresses as a Single by delegating to UserApi.getSavedAddresses; it
 * takes no parameters, so callers pass null.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.Address
import io.reactivex.Scheduler
import io.reactivex.Single

class GetAddresses(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<Address>, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<List<Address>> {
        return repository.getSavedAddresses()
    }
}
