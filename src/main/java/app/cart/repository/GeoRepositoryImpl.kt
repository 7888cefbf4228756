/*
 * Gives city, department and street data for the cart. City and department reads go to a locally
 * stored repository keyed by the city id held in AppCache, and streets come from the remote geo
 * source. The city list and delivery zones are fetched remotely, saved locally and kept in memory.
 * When the remote fetch or the save fails, cities are rebuilt from local storage.
 * getCurrentCityDepartments reads from the in-memory copy once it holds cities, so its source
 * depends on whether getCitiesWithZones has already succeeded.
 */
package app.cart.repository

import mapper.DeliveryInfoMapper
import remote.GeoRemoteSource as GeoRemoteDataSource
import app.api.CityApi
import app.citydata.CityRepositoryHolder
import model.City
import model.Department
import model.Street
import zone.CityZone
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache

class GeoRepositoryImpl(
        private val factory: CityRepositoryHolder,
        private val geoRemoteDataSource: GeoRemoteDataSource,
        private val mapper: DeliveryInfoMapper,
        private val cache: AppCache
) : CityApi {

    /**
     * In-memory copy of mapped cities and zones, set only when a remote fetch succeeds. It counts
     * as usable only while its city list is non-empty, so an empty remote result is fetched again
     * on the next call.
     */
    private var cachedEntities: Pair<List<City>, List<CityZone>>? = null

    override fun getCityName(): Single<String> =
            factory.repository
                    .getCity(cache.cityId)
                    .map { item -> mapper.toCity(item).names.firstOrNull() as String }

    override fun getCurrentCity(): Single<City> =
            factory.repository
                    .getCity(cache.cityId)
                    .map { item -> mapper.toCity(item) }

    override fun getDepartment(id: Int): Maybe<Department> =
            factory.repository
                    .getDepartment(id)
                    .map { item -> mapper.departmentMapper.toDepartment(item) }

    override fun getCitiesWithZones(): Single<Pair<List<City>, List<CityZone>>> =
            if (cachedEntities?.first?.isEmpty() == false)
                /**
                 * Returns the cached pair without any remote call.
                 */
                Single.just(cachedEntities!!)
            else
                geoRemoteDataSource
                        .cities()
                        .doOnSuccess {
                            // The cache is set before the save, so if the save then fails the
                            // cache still holds the remote data even though this call returns the
                            // stored fallback with no zones.
                            cachedEntities = Pair(mapper.toCities(it.first), mapper.toZones(it.second))
                        }
                        .flatMap { factory.repository.saveCities(it.first).map { _ -> it } }
                        .onErrorResumeNext {
                            // If the remote call or the save fails, stored cities (with their stored
                            // restaurants) are used with an empty zone list.
                            factory.repository.getAllCities().flattenAsObservable { it }
                                    .concatMapSingle { city -> factory.repository.getDepartments(city.id).map { city.copy(departments = it) } }
                                    .toList().map { Pair(it, listOf()) }
                        }
                        .map { Pair(mapper.toCities(it.first), mapper.toZones(it.second)) }

    override fun getDepartments(cityId: Int): Single<List<Department>> =
            factory.repository.getDepartments(cityId).map {
                mapper.departmentMapper.toDepartments(it)
            }

    override fun getStreets(cityId: Int): Single<List<Street>> =
            geoRemoteDataSource.getStreets(cityId).map {
                mapper.streetMapper.toStreets(it)
            }

    override fun getCurrentCityDepartments(): Single<List<Department>> {
        val cityId = cache.cityId
        // With a filled cache, departments come from the cached city whose id matches; an id that
        // is not in that list makes first throw NoSuchElementException.
        return if (cachedEntities?.first?.isEmpty() == false)
            getCitiesWithZones()
                    .map { it.first.first { it.id == cityId }.departments }
        else
            factory.repository.getDepartments(
                    cityId
            ).map {
                mapper.departmentMapper.toDepartments(it)
            }
    }
}
