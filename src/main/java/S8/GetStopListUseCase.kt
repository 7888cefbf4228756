package S8

import app.api.OrderCartApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.CartItem
import model.StopListStrategy
import schedulers.AppSchedulers

/** The cart's lines the restaurant that serves its delivery cannot make. */
class GetStopListUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<List<CartItem>, Unit>(schedulers, errorHandler) {
    override fun single(params: Unit): Single<List<CartItem>> = repository.calculateDeliveryTime(null, StopListStrategy.CHECK).map { it.errors.orEmpty() }
}
