/*
 * Holds a dish card's choices and prices them as the base price plus the ticked add-ons plus the
 * picked component of each combo group: base 300, a ticked add-on of 50, and groups picking 120
 * and nothing give 470.
 */
package ru.obterel.android.model

import model.ProductDetails
import java.io.Serializable

/**
 * A dish card as CatalogItemView shows it: the dish, its add-ons with those ticked, and its combo
 * groups with the component picked in each (the active one).
 */
data class CatalogItem(val product: ProductDetails, val modifier: Modifier, val groups: List<ComboSelector>) {

    /** The price of one with the add-ons ticked and the components picked. */
    val price: Double
        get() = product.price + modifier.options.filter { it.id in modifier.checked }.sumOf { it.price } +
            groups.sumOf { it.picked?.price ?: 0.0 }

    /** The dish's add-ons and the ids of those ticked. */
    data class Modifier(val options: List<ProductDetails.Modifier>, val checked: Set<Int> = emptySet()) {
        /**
         * Returns a new Modifier and leaves this one as it was; an id absent from options can be
         * ticked but adds nothing to price.
         */
        fun toggle(id: Int) = copy(checked = if (id in checked) checked - id else checked + id)
    }

    /** A group of a combo: the dishes that can fill it; the active one is picked. */
    data class ComboSelector(val id: Int, val title: String?, val items: List<ComboModifierModel>) : Serializable {
        /**
         * With no active item this is null and counts as 0 in price; with several active items,
         * only the first counts.
         */
        val picked: ComboModifierModel? get() = items.firstOrNull { it.isActive }
    }
}

/** A comment the dish offers to go with it in the cart (e.g. "без лука"), ticked or not. */
data class Comment(val id: Int, val title: String?, val isChecked: Boolean = false) : Serializable
