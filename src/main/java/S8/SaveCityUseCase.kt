package S8

import app.api.OrderCartApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Cart
import schedulers.AppSchedulers

/** The cart's city becomes the given one (and the app's). */
class SaveCityUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Cart, Int>(schedulers, errorHandler) {
    override fun single(params: Int): Single<Cart> = repository.selectCity(params)
}
