/*
 * Loads addresses through UserApi.getUserAddresses, filtered by the optional city id and count
 * limit carried in AddressParams.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.Address
import io.reactivex.Scheduler
import io.reactivex.Single

class GetUserAddresses(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<Address>, GetUserAddresses.AddressParams>(executionScheduler, postExecutionScheduler) {

    override fun build(params: AddressParams): Single<List<Address>> {
        return repository.getUserAddresses(params.cityId, params.limit)
    }

    /**
     * Both values are nullable and are passed on unchanged, so a null means no value is given for
     * that filter.
     */
    class AddressParams(val cityId: Int?, val limit: Int?)
}
