/*
 * Turns each street into a Street whose names go through NamesMapper, with its own name first and
 * then its old names.
 */
package mapper

import model.Street
import remote.GeoRemoteSource

/** The streets of a city, as delivery addresses start from them. */
class AddressMapper(private val namesMapper: NamesMapper) {
    fun toStreets(streets: List<GeoRemoteSource.StreetDto>): List<Street> =
        streets.map { Street(it.id, namesMapper.toNames(it.name, it.oldNames)) }
}
