/*
 * Asks OrderApi for the score info in one call through the UseCase base. The params type is Void?,
 * so callers pass null, and the schedulers go only to the base.
 */
package order.usecase

import app.api.OrderApi
import app.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import model.ScoreOrderInfo

/** The order waiting for a score and the extra questions of a rating; params are not read. */
class GetScoreOrderInfoUseCase(
    private val repository: OrderApi,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<ScoreOrderInfo, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<ScoreOrderInfo> = repository.getScoreOrderInfo()
}
