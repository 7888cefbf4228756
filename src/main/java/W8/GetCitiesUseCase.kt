/*
 * Asks the city API for cities with their zones in one call and keeps only the first component,
 * the city list; the zones are dropped, and failures are mapped by AppUseCase.
 */
package W8

import app.api.CityApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.City
import schedulers.AppSchedulers

/** The cities the app delivers in, each with its restaurants. */
class GetCitiesUseCase(private val repository: CityApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<List<City>, Unit>(schedulers, errorHandler) {
    override fun single(params: Unit): Single<List<City>> = repository.getCitiesWithZones().map { it.first }
}
