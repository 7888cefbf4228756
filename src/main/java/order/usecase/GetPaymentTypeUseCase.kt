/*
 * Reads the payment type from OrderRepository through the UseCase base. The params type is Void?,
 * so a caller passes null.
 */
package order.usecase

import app.base.UseCase
import domain.OrderRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import payment.PaymentTypeEnum

/** How the user pays; params are not read. */
class GetPaymentTypeUseCase(
    private val repository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<PaymentTypeEnum, Void?>(executionScheduler, postExecutionScheduler) {

    override fun build(params: Void?): Single<PaymentTypeEnum> = repository.getPaymentType()
}
