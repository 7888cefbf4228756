/*
 * An address's extra details, without street or coordinates. Every field defaults, privateHouse to
 * false.
 */
package dto

data class AddressInfoDto(
    val flat: String? = null,
    val entrance: String? = null,
    val floor: String? = null,
    val comment: String? = null,
    val privateHouse: Boolean = false
)
