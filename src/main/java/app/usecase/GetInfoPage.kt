package app.usecase

import app.api.UserApi
import auth.LoginType
import app.base.UseCase
import model.InfoPage
import io.reactivex.Scheduler
import io.reactivex.Single

class GetInfoPage(
    private var repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<InfoPage, LoginType>(executionScheduler, postExecutionScheduler) {

    /**
     * LoginType is non-null and passed through unchanged to choose which profile is fetched.
     */
    override fun build(params: LoginType): Single<InfoPage> =
        repository.getUserProfileByType(params)
}
