package eb

/**
 * A city as the server sends it and the cities table keeps it; departments arrive nested and are
 * stored in their own table.
 */
data class CityEntity(
    val id: Int,
    val name: String,
    val subs: List<String>,
    val strings: HashMap<String, String>?,
    val phonesHotline: List<String>?,
    val delivery: List<Any>,
    val deliveryMap: String?,
    val deliveryMapNight: String?,
    val minimumAmount: Int,
    val workTime: List<WorkTime>?,
    val lat: Double,
    val lng: Double,
    val subcities: List<Subcity>,
    val freeDeliverySum: Double?,
    val hasDelivery: Boolean?,
    val currentTime: String?,
    val displayTimeZone: String?,
    val departments: List<DepartmentEntity>? = null
)
