package model

import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.Comment
import java.io.Serializable

/** One variant of a dish as it is ordered, with its add-ons, combo groups and the comments it offers. */
data class ProductDetails(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Double,
    val image: String?,
    val weight: String?,
    val tags: List<TagItem>,
    val modifiers: List<Modifier> = emptyList(),
    val groups: List<CatalogItem.ComboSelector> = emptyList(),
    val comments: List<Comment> = emptyList()
) : Serializable {
    /** An add-on of the dish; it goes into the cart as a component of its group. */
    data class Modifier(val id: Int, val groupId: Int, val name: String?, val price: Double) : Serializable
}
