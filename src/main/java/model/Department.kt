package model

/** A restaurant of a city; isActive when it serves customers who come to take their order. */
data class Department(
    val id: Int,
    val cityId: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val isActive: Boolean,
    val workTime: String
)
