package entity

/** Dishes (a restaurant's catalog, a search's finds, one dish) with the tags they name. */
class CatalogEntity(val products: List<ProductEntity>, val categories: List<CategoryEntity>?, val tags: List<TagEntity>?)
