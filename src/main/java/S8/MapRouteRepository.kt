package S8

import app.api.GeoApi
import app.api.OrderCartApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.PriceTime
import schedulers.AppSchedulers

/** What a courier's trip to a point costs and how long it takes. */
class MapRouteRepository(
    @Suppress("UNUSED_PARAMETER") deliveryRepository: OrderCartApi,
    private val routeRepository: GeoApi,
    schedulers: AppSchedulers,
    errorHandler: ErrorMapper
) : AppUseCase<PriceTime, MapRouteRepository.Params>(schedulers, errorHandler) {

    override fun single(params: Params): Single<PriceTime> = routeRepository.getPriceTime(params.lat, params.lng)

    class Params(val lat: Double, val lng: Double)
}
