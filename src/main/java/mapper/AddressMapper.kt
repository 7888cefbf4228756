package mapper

import model.Department
import remote.GeoRemoteSource

/** The streets of a city, as delivery addresses start from them. */
class AddressMapper(private val infoPageMapper: InfoPageMapper) {
    fun toDepartments(streets: List<GeoRemoteSource.StreetDto>): List<Department> =
        streets.map { Department(it.id, infoPageMapper.toNames(it.name, it.oldNames)) }
}
