package model

import java.io.Serializable

/** An address: street and house, the flat's details, city and region, and where it lies. */
data class Address(
    val id: Int? = null,
    val street: String? = null,
    val house: String? = null,
    val apartment: String? = null,
    val entrance: String? = null,
    val floor: String? = null,
    val comment: String? = null,
    val hasNoApartment: Boolean = false,
    val cityName: String? = null,
    val region: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Serializable {

    /** The details a courier needs beside the address itself. */
    data class AddressInfo(
        val apartment: String? = null,
        val entrance: String? = null,
        val floor: String? = null,
        val comment: String? = null,
        val hasNoApartment: Boolean = false
    ) : Serializable
}
