package S8

import app.api.OrderCartApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Cart
import schedulers.AppSchedulers

/** Drops the cart's delivery choice (keeping its promotions), so that another can be made. */
class ChangeDeliveryUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Cart, Unit>(schedulers, errorHandler) {
    override fun single(params: Unit): Single<Cart> = repository.refreshCart(false, true)
}
