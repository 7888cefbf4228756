/*
 * A restaurant with its two discounts and its work time both as text and raw. Only cityId is
 * mutable, and it holds 0 until it is set.
 */
package eb

/**
 * A department (restaurant) of a city; cityId is set after construction.
 */
data class DepartmentEntity(
    val id: Int,
    val lat: Double,
    val lng: Double,
    val address: String,
    val name: String,
    val isSelfDelivery: Boolean,
    val isSelfDeliveryAuto: Boolean,
    val isRestaurant: Boolean,
    val selfDeliveryDiscount: Int,
    val restaurantDiscount: Int,
    val workTime: List<String>?,
    val workTimeRaw: List<WorkTime>?,
    val isMini: Boolean?,
    val isFullDay: Boolean?
) {
    var cityId: Int = 0
}
