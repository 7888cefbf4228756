/*
 * Provides the bonus program as a Single straight from UserApi.bonusProgram; there are no
 * parameters, so callers pass null.
 */
package app.usecase

import app.api.UserApi
import app.base.UseCase
import model.BonusProgram
import io.reactivex.Scheduler
import io.reactivex.Single

class GetBonusProgram(
    private val repository: UserApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<BonusProgram, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<BonusProgram> {
        return repository.bonusProgram()
    }
}
