/*
 * Builds cities with their names and restaurants, and delivery zones as lists of coordinate pairs.
 * Names go through NamesMapper and restaurants through DeliveryMapper.
 */
package mapper

import eb.CityEntity
import model.City
import remote.GeoRemoteSource
import zone.CityZone

/** Cities with their restaurants and delivery zones; the streets and restaurants go through their own mappers. */
class DeliveryInfoMapper(
    val streetMapper: AddressMapper,
    private val namesMapper: NamesMapper,
    val departmentMapper: DeliveryMapper
) {
    fun toCity(entity: CityEntity): City = City(
        entity.id,
        namesMapper.toNames(entity.name, entity.subs),
        entity.departments.orEmpty().map { departmentMapper.toDepartment(it).copy(cityId = entity.id) }
    )

    fun toCities(entities: List<CityEntity>): List<City> = entities.map { toCity(it) }

    fun toZones(zones: List<GeoRemoteSource.ZoneDto>): List<CityZone> =
        zones.map { zone -> CityZone(zone.cityId, zone.name, zone.points.map { Pair(it[0], it[1]) }) }
}
