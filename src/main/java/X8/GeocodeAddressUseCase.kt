package X8

import app.api.GeoApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Address
import schedulers.AppSchedulers

/** Where an address lies: (latitude, longitude). */
class GeocodeAddressUseCase(private val repository: GeoApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Pair<Double, Double>, GeocodeAddressUseCase.Params>(schedulers, errorHandler) {

    override fun single(params: Params): Single<Pair<Double, Double>> =
        repository.getCoordsForAddress(params.cityId, params.address)

    class Params(val cityId: Int, val address: Address)
}
