/*
 * Starts phone authentication by passing the phone number and chosen AuthType to
 * UserApi.authByPhone and emitting the AuthSession it returns.
 */
package app.usecase

import app.api.UserApi
import auth.AuthSession
import auth.AuthType
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SendAuthCode(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<AuthSession, SendAuthCode.Params>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Params): Single<AuthSession> {
        return repository.authByPhone(params.phone, params.authType)
    }

    /**
     * Both fields are non-null, unlike those of AddressParams.
     */
    class Params(val phone: String, val authType: AuthType)
}
