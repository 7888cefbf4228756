/*
 * Reactive access to stored cities and their departments: save a city list, fetch one city or
 * department by id, or list all cities or one city's departments.
 */
package app.citydata

import eb.CityEntity
import eb.DepartmentEntity
import io.reactivex.Maybe
import io.reactivex.Single

interface CityRepository {
    fun saveCities(cities: List<CityEntity>): Single<Boolean>
    fun getCity(id: Int): Single<CityEntity>
    fun getDepartment(id: Int): Maybe<DepartmentEntity>

    fun getAllCities(): Single<List<CityEntity>>
    fun getDepartments(cityId: Int): Single<List<DepartmentEntity>>
}
