package S8

import app.api.OrderCartApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Cart
import model.StopListStrategy
import schedulers.AppSchedulers

/** Takes the lines the restaurant cannot make off the cart. */
class ApplyStopListUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Cart, Unit>(schedulers, errorHandler) {
    override fun single(params: Unit): Single<Cart> = repository.calculateDeliveryTime(null, StopListStrategy.REMOVE).map { it.cart }
}
