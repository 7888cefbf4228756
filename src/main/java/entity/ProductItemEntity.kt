package entity

/** A variant of a dish as the backend sends it; tagIds name tags of the catalog it came in. */
class ProductItemEntity(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Double,
    val image: String?,
    val weight: String?,
    val tagIds: List<Int>?
)
