/*
 * Fetches the info page for the agreement type given, from UserApi. It extends app.base.UseCase
 * and overrides build directly, not the buildSingle of app.domain.UseCase.
 */
package app.usecase

import app.api.UserApi
import auth.AgreementType
import app.base.UseCase
import model.InfoPage
import io.reactivex.Scheduler
import io.reactivex.Single

class GetInfoPage(
    private var repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<InfoPage, AgreementType>(executionScheduler, postExecutionScheduler) {

    /**
     * AgreementType is non-null and passed through unchanged to choose which page is fetched.
     */
    override fun build(params: AgreementType): Single<InfoPage> =
        repository.getInfoPage(params)
}
