package ru.obterel.android.data.db.city

import eb.Subcity
import eb.WorkTime

/**
 * Plain holder of one city's stored fields; only strings, the delivery maps, freeDeliverySum and
 * the time fields may be null.
 */
class CityModel(
    val id: Int,
    val name: String,
    val subs: List<String>,
    val strings: HashMap<String, String>?,
    val phonesHotline: List<String>,
    val deliveryMap: String?,
    val deliveryMapNight: String?,
    val minimumAmount: Int,
    val workTime: List<WorkTime>,
    val lat: Double,
    val lng: Double,
    val subcities: List<Subcity>,
    val freeDeliverySum: Double?,
    val hasDelivery: Boolean,
    val currentTime: String?,
    val displayTimeZone: String?
) {
    /**
     * The empty companion lets other code declare extension functions on CityModel.Companion.
     */
    companion object
}
