package app.api

import model.City
import model.Street
import model.Department
import zone.CityZone

import io.reactivex.Maybe
import io.reactivex.Single

interface CityApi {

    fun getCityName(): Single<String>
    fun getCurrentCityDepartments(): Single<List<Department>>
    /**
     * The first list holds the cities and the second holds their zones.
     */
    fun getCitiesWithZones(): Single<Pair<List<City>, List<CityZone>>>
    fun getDepartments(cityId: Int): Single<List<Department>>
    fun getStreets(cityId: Int): Single<List<Street>>
    /**
     * A Maybe may complete empty, with no value and no error.
     */
    fun getDepartment(id: Int): Maybe<Department>
    fun getCurrentCity(): Single<City>

}
