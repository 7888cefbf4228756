/*
 * Maps a backend catalog into products and sorts them. Along the way it records the categories,
 * with their tags resolved by id, in the shared CatalogState. Tags are first indexed by id, and
 * the dishes are then mapped against that index, so a tag id with no matching tag is dropped.
 */
package catalog

import entity.CategoryEntity
import entity.ProductEntity
import entity.SortEntity
import entity.TagEntity
import model.Category
import model.Product
import model.Sort
import model.TagItem

/**
 * A catalog from the backend: its dishes with their tags, in the order of the chosen sort; its
 * categories are kept in the catalog state.
 */
class CatalogMapper(private val itemMapper: CatalogItemMapper, private val state: CatalogState) {

    /**
     * Side effect: replaces state.categories before returning. Tag ids of a category that are not
     * among tags are dropped.
     */
    fun mapCatalog(products: List<ProductEntity>, categories: List<CategoryEntity>?, tags: List<TagEntity>): List<Product> {
        val tagsById = tagsById(tags)
        state.categories = categories.orEmpty().map { category ->
            Category(category.id, category.name, category.tagIds.orEmpty().mapNotNull { tagsById[it] })
        }
        // With no sort chosen yet, the products keep the order they were sent in. When sorting by
        // price, sortedBy puts products with no variant first. For example, prices 300, none and
        // 150 sort ascending to none, 150, 300.
        return sort(mapProducts(products, tagsById), state.sort.value)
    }

    /**
     * Maps the products without touching the state or the sort. Null tags count as none.
     */
    fun mapProducts(products: List<ProductEntity>, tags: List<TagEntity>?): List<Product> =
        mapProducts(products, tagsById(tags.orEmpty()))

    fun mapSorts(sorts: List<SortEntity>): List<Sort> = sorts.map { Sort(it.key, it.title) }

    /** Sorts by the first variant's price ("price_asc", "price_desc") or by name ("name"); else as sent. */
    fun sort(products: List<Product>, sort: Sort?): List<Product> = when (sort?.key) {
        "price_asc" -> products.sortedBy { it.items.firstOrNull()?.price }
        "price_desc" -> products.sortedByDescending { it.items.firstOrNull()?.price }
        "name" -> products.sortedBy { it.name }
        else -> products
    }

    private fun mapProducts(products: List<ProductEntity>, tags: Map<Int, TagItem>) =
        products.map { itemMapper.toProduct(it, tags) }

    /**
     * associate keeps the last tag for a repeated id.
     */
    private fun tagsById(tags: List<TagEntity>) = tags.associate { it.id to itemMapper.toTag(it) }
}
