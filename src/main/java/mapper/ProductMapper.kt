/*
 * Converts dishes and tags from the backend and turns order lines into display rows.
 */
package mapper

import entity.ProductItemEntity
import entity.TagEntity
import model.Order
import model.ProductDetails
import model.TagItem
import ui.Product

/** Dishes and their tags from the backend; tags maps the tag ids a dish names to the tags. */
class ProductMapper {
    fun toProductDetails(entity: ProductItemEntity, tags: Map<Int, TagItem>): ProductDetails = ProductDetails(
        entity.id, entity.name, entity.description, entity.price, entity.image, entity.weight,
        entity.tagIds.orEmpty().mapNotNull { tags[it] }, entity.modifiers.orEmpty(), entity.groups.orEmpty(),
        entity.comments.orEmpty()
    )

    fun toTag(entity: TagEntity): TagItem = TagItem(entity.id, entity.title, entity.image, entity.description)

    /** The lines of an order as rows. */
    fun map(items: List<Order.OrderItem>): List<Product> =
        items.map { Product(it.productId, it.name, it.image, it.price, it.quantity.toInt(), it.isGift) }
}
