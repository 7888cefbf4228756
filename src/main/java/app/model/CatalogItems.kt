/*
 * Holds the catalog's UI models: product cards, cart counters, category tabs and filter chips.
 * ProductItem.from turns a ProductDetails and the cart's count of it into a card, and derives the
 * counter's sum as count times price.
 */
package app.model

import app.display.ProductType
import model.ProductDetails

/** A card of the catalog grid: a dish variant with its price and how many of it the cart holds. */
data class ProductItem(
    val id: Int,
    val imageUrl: String,
    val title: String,
    val countAndWeight: String,
    val hasModifiers: Boolean,
    val price: Double,
    val discountPrice: Float?,
    val selfDiscountPercent: Int?,
    val cartCount: Int,
    val rating: Float,
    val type: ProductType,
    val counterData: CounterData
) {
    /**
     * Example: price 350.0 and cartCount 2 give CounterData(2, 700.0). A missing image, name or
     * weight becomes an empty string.
     */
    companion object {
        /** The card of a variant (one with add-ons or combo groups is chosen on its card); the catalog has no ratings or discounts. */
        fun from(item: ProductDetails, cartCount: Int) = ProductItem(
            item.id, item.image.orEmpty(), item.name.orEmpty(), item.weight.orEmpty(),
            item.modifiers.isNotEmpty() || item.groups.isNotEmpty(), item.price,
            null, null, cartCount, 0f, ProductType.ITEM, CounterData(cartCount, cartCount * item.price)
        )
    }
}

/** The dish's line in the cart: how many and what they cost together. */
data class CounterData(val count: Int, val sum: Double)

/** A tab of the catalog's categories. */
data class CategoryItem(val id: Int, val name: String)

/** A filter chip: a tag (id) of a category (groupId). */
data class ChipItem(val id: Int?, val groupId: Int?, val name: String, val checked: Boolean)
