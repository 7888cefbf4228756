package mapper

import eb.CityEntity
import model.City
import remote.GeoRemoteSource
import zone.CityZone

/** Cities with their restaurants and delivery zones; the streets and restaurants go through their own mappers. */
class DeliveryInfoMapper(
    val departmentMapper: AddressMapper,
    private val namesMapper: NamesMapper,
    val streetMapper: DeliveryMapper
) {
    fun toCity(entity: CityEntity): City = City(
        entity.id,
        namesMapper.toNames(entity.name, entity.subs),
        entity.departments.orEmpty().map { streetMapper.toStreet(it).copy(cityId = entity.id) }
    )

    fun toCities(entities: List<CityEntity>): List<City> = entities.map { toCity(it) }

    fun toZones(zones: List<GeoRemoteSource.ZoneDto>): List<CityZone> =
        zones.map { zone -> CityZone(zone.cityId, zone.name, zone.points.map { Pair(it[0], it[1]) }) }
}
