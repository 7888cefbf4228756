/*
 * Immutable row model for the gift adapters; its equality drives their diffs.
 */
package app.gifts

data class ProductAdapterEntity (
    val id: Int,
    val name: String,
    val photo: String,
    val count: Int,
    val maxQuantity: Int,
    val incrementEnabled: Boolean,
    val decrementEnabled: Boolean
)
