/*
 * Holds one department's stored fields. cityId is mutable so the city link can be set after
 * construction, and both work-time lists may be null.
 */
package ru.obterel.android.data.db.department

import eb.WorkTime

class DepartmentModel(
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
    var cityId: Int,
    val isMini: Boolean,
    val isFullDay: Boolean
) {
    /**
     * The empty companion lets other code declare extension functions on
     * DepartmentModel.Companion.
     */
    companion object
}
