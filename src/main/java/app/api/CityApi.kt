package app.api

import model.City
import model.CitySelectState
import model.Department
import zone.CityZone

import io.reactivex.Maybe
import io.reactivex.Single

interface CityApi {

    fun getCityName(): Single<String>
    fun getCities(): Single<List<City?>?>
    /**
     * The first list holds selection states and the second holds zones; the pair and both lists
     * may be null.
     */
    fun getCitiesWithZones(): Single<Pair<List<CitySelectState?>?, List<CityZone?>?>?>
    fun getDepartments(cityId: Int): Single<List<Department?>?>
    fun getCitiesByCityId(cityId: Int): Single<List<City>?>
    /**
     * A Maybe may complete empty, with no value and no error.
     */
    fun getCityById(id: Int): Maybe<City>
    fun getCurrentCity(): Single<CitySelectState?>

}
