/*
 * Converts addresses between the model and the DTO, fills in missing coordinates for reverse
 * geocoding, and maps price-time answers.
 */
package mapper

import dto.AddressDto
import dto.AddressInfoDto
import model.Address
import model.PriceTime
import remote.GeoRemoteSource

/** Addresses between the app and the backend. */
class GeoMapper {
    fun mapAddress(address: Address?): AddressDto? = address?.let { toDto(it) }

    fun mapAddressInfo(info: Address.AddressInfo): AddressInfoDto =
        AddressInfoDto(info.apartment, info.entrance, info.floor, info.comment, info.hasNoApartment)

    /**
     * The arguments are positional: apartment, hasNoApartment and cityName land in the DTO fields
     * that toAddresses reads back as flat, privateHouse and city.
     */
    fun toDto(address: Address): AddressDto? = AddressDto(
        address.id, address.street, address.house, address.apartment, address.entrance, address.floor,
        address.comment, address.hasNoApartment, address.cityName, address.region, address.latitude, address.longitude
    )

    fun toAddresses(dtos: List<AddressDto>): List<Address> = dtos.map {
        Address(it.id, it.street, it.house, it.flat, it.entrance, it.floor, it.comment, it.privateHouse, it.city, it.region, it.lat, it.lng)
    }

    /** The address found at a point; it lies where it was asked for unless the backend places it. */
    fun toAddress(response: GeoRemoteSource.AddressByCoords, lat: Double, lng: Double): Address =
        response.address?.let { toAddresses(listOf(it)).first() }
            ?.let { it.copy(latitude = it.latitude ?: lat, longitude = it.longitude ?: lng) }
            ?: Address(latitude = lat, longitude = lng)

    fun toPriceTime(dto: GeoRemoteSource.PriceTimeDto): PriceTime = PriceTime(dto.price, dto.minutes)
}
