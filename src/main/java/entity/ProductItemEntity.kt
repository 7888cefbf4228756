package entity

import model.ProductDetails
import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.Comment

/**
 * A variant of a dish as the backend sends it; tagIds name tags of the catalog it came in. A combo's
 * groups come with their components' dishes.
 */
class ProductItemEntity(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Double,
    val image: String?,
    val weight: String?,
    val tagIds: List<Int>?,
    val modifiers: List<ProductDetails.Modifier>? = null,
    val groups: List<CatalogItem.ComboSelector>? = null,
    val comments: List<Comment>? = null
)
