package model

import java.io.Serializable

/** One variant of a dish as it is ordered. */
data class ProductDetails(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Double,
    val image: String?,
    val weight: String?,
    val tags: List<TagItem>
) : Serializable
