package entity

/** A section of the catalog; tagIds name the catalog's tags that filter it. */
class CategoryEntity(val id: Int, val name: String?, val tagIds: List<Int>?)
