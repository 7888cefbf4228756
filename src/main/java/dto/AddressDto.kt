package dto

/** An address as the backend sends and takes it. */
data class AddressDto(
    val id: Int? = null,
    val street: String? = null,
    val house: String? = null,
    val flat: String? = null,
    val entrance: String? = null,
    val floor: String? = null,
    val comment: String? = null,
    val privateHouse: Boolean = false,
    val city: String? = null,
    val region: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
