/*
 * Cart and delivery jobs on AppUseCase: each supplies only single, passing its input to the
 * order-cart or geo API and reshaping the reply, while the base class schedules the call and maps
 * its failures. The stop-list pair share one backend call, calculateDeliveryTime with a null first
 * argument, which under CHECK only reports the lines the restaurant cannot make and under REMOVE
 * strips them. Run GetStopListUseCase first if those lines are to be shown before
 * ApplyStopListUseCase removes them.
 */
package S8

import app.api.GeoApi
import app.api.OrderCartApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Cart
import model.CartItem
import model.PriceTime
import model.StopListStrategy
import schedulers.AppSchedulers

/** The cart's city becomes the given one (and the app's). */
class SaveCityUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Cart, Int>(schedulers, errorHandler) {
    override fun single(params: Int): Single<Cart> = repository.selectCity(params)
}

/** The cart's lines the restaurant that serves its delivery cannot make. */
class GetStopListUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<List<CartItem>, Unit>(schedulers, errorHandler) {
    /**
     * orEmpty turns a reply with null errors into an empty list, so callers test isEmpty rather
     * than null.
     */
    override fun single(params: Unit): Single<List<CartItem>> =
        repository.calculateDeliveryTime(null, StopListStrategy.CHECK).map { it.errors.orEmpty() }
}

/** Takes the lines the restaurant cannot make off the cart. */
class ApplyStopListUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Cart, Unit>(schedulers, errorHandler) {
    /**
     * Only the updated cart comes back; the lines taken off are not named in the result.
     */
    override fun single(params: Unit): Single<Cart> =
        repository.calculateDeliveryTime(null, StopListStrategy.REMOVE).map { it.cart }
}

/** Drops the cart's delivery choice (keeping its promotions), so that another can be made. */
class ChangeDeliveryUseCase(private val repository: OrderCartApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Cart, Unit>(schedulers, errorHandler) {
    override fun single(params: Unit): Single<Cart> = repository.refreshCart(false, true)
}

/** What a courier's trip to a point costs and how long it takes. */
class GetPriceTimeUseCase(
    @Suppress("UNUSED_PARAMETER") deliveryRepository: OrderCartApi,
    private val routeRepository: GeoApi,
    schedulers: AppSchedulers,
    errorHandler: ErrorMapper
) : AppUseCase<PriceTime, GetPriceTimeUseCase.Params>(schedulers, errorHandler) {

    /**
     * Only the point reaches the geo API; Params bundles it because a job takes a single
     * parameter.
     */
    override fun single(params: Params): Single<PriceTime> = routeRepository.getPriceTime(params.lat, params.lng)

    class Params(val lat: Double, val lng: Double)
}
