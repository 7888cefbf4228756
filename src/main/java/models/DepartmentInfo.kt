package models

import model.Street
import java.io.Serializable

/** A restaurant as the restaurants' list and map show it. */
data class DepartmentInfo(
    val id: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val workTime: String
) : Serializable {
    constructor(street: Street) : this(street.id, street.name, street.address, street.latitude, street.longitude, street.workTime)
}
