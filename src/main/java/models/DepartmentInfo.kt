/*
 * A restaurant as the list and the map show it, made from a Department.
 */
package models

import model.Department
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
    /**
     * Copies the shown fields; cityId and isActive are not kept.
     */
    constructor(department: Department) : this(department.id, department.name, department.address, department.latitude, department.longitude, department.workTime)
}
