/*
 * Converts a delivery time DTO and passes arrival to the Date constructor unchanged, with no unit
 * conversion.
 */
package mapper

import java.util.Date
import model.DeliveryTime
import remote.GeoRemoteSource

/** A courier's delivery time. */
class CourierMapper {
    fun toDeliveryTime(dto: GeoRemoteSource.DeliveryTimeDto): DeliveryTime = DeliveryTime(dto.minutes, Date(dto.arrival))
}
