package mapper

import model.Department
import remote.GeoRemoteSource

/** The streets of a city, as delivery addresses start from them. */
class AddressMapper(private val namesMapper: NamesMapper) {
    fun toDepartments(streets: List<GeoRemoteSource.StreetDto>): List<Department> =
        streets.map { Department(it.id, namesMapper.toNames(it.name, it.oldNames)) }
}
