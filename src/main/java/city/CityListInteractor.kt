/*
 * Loads the restaurants of a city through the city API.
 */
package city

import app.api.CityApi
import app.base.AppUseCase
import errorhandling.ErrorMapper
import io.reactivex.Single
import model.Department
import schedulers.AppSchedulers

/** The restaurants of a city. */
class CityListInteractor(private val repository: CityApi, schedulers: AppSchedulers, errorHandler: ErrorMapper) :
    AppUseCase<List<Department>, Int>(schedulers, errorHandler) {
    /**
     * The Int goes straight to getDepartments, and the call is returned as is.
     */
    override fun single(params: Int): Single<List<Department>> = repository.getDepartments(params)
}
