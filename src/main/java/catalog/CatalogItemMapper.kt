/*
 * Builds catalog products by turning each variant into product details against a shared map of
 * tags by id.
 */
package catalog

import entity.ProductEntity
import entity.TagEntity
import mapper.ProductMapper
import model.Product
import model.TagItem

/** A dish of the catalog with its variants; tags maps the tag ids they name to the tags. */
class CatalogItemMapper(private val productMapper: ProductMapper) {
    /**
     * Missing variants become an empty list, and every variant is mapped with the same tag map.
     */
    fun toProduct(entity: ProductEntity, tags: Map<Int, TagItem>): Product = Product(
        entity.id, entity.name, entity.categoryId,
        entity.items.orEmpty().map { productMapper.toProductDetails(it, tags) }
    )

    fun toTag(entity: TagEntity): TagItem = productMapper.toTag(entity)
}
