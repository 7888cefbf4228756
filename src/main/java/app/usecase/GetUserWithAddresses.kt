/*
 * Loads the user through getUser and the user's addresses for an optional city id, then zips both
 * Singles into a Pair of user and address list. The pair emits only when both requests succeed; if
 * either fails, the result fails.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.Address
import model.User
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetUserWithAddresses(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Pair<User, List<Address>>, Int?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Int?): Single<Pair<User, List<Address>>> {
        val singleUser = repository.getUser()
        // The use case parameter is the city id, and the limit is always null here.
        val singleAddressList = repository.getUserAddresses(params, null)
        return singleUser.zipWith(singleAddressList, UserAddressesZip)
    }

    private object UserAddressesZip : BiFunction<User, List<Address>, Pair<User, List<Address>>> {
        override fun apply(user: User, userAddresses: List<Address>): Pair<User, List<Address>> =
            user to userAddresses
    }
}
