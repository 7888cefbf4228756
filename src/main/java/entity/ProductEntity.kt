/*
 * A dish with its section and its variants; only id is required.
 */
package entity

class ProductEntity(val id: Int, val name: String?, val categoryId: Int?, val items: List<ProductItemEntity>?)
