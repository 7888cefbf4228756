/*
 * Two geo lookups as AppUseCase jobs: one turns typed text into address candidates within a city,
 * the other turns a picked address into coordinates. Each hands its Params fields straight to
 * GeoApi; scheduling and error mapping come from the base class.
 */
package X8

import app.api.GeoApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Address
import schedulers.AppSchedulers

/** Addresses of a city that match what was typed, nearest to the given point first. */
class SearchAddressUseCase(private val repository: GeoApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<List<Address>, SearchAddressUseCase.Params>(schedulers, errorHandler) {

    override fun single(params: Params): Single<List<Address>> =
        repository.searchAddresses(params.cityId, params.word, params.lat, params.lng)

    /**
     * lat and lng are nullable and reach the API as given, null included.
     */
    class Params(val cityId: Int, val word: String, val lat: Double?, val lng: Double?)
}

/** Where an address lies: (latitude, longitude). */
class GeocodeAddressUseCase(private val repository: GeoApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<Pair<Double, Double>, GeocodeAddressUseCase.Params>(schedulers, errorHandler) {

    override fun single(params: Params): Single<Pair<Double, Double>> =
        repository.getCoordsForAddress(params.cityId, params.address)

    class Params(val cityId: Int, val address: Address)
}
