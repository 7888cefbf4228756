/*
 * A cart line. quantity is a Double, which CartItemMapper and Cart.itemsCount truncate to whole
 * pieces; options and modifiers default to empty lists.
 */
package model

import java.io.Serializable

/** A line of the cart: the dish, how many, how many the restaurant still has, and its choices. */
data class CartItem(
    val id: Int,
    val quantity: Double,
    val availableQuantity: Int? = null,
    val name: String? = null,
    val price: Double = 0.0,
    val image: String? = null,
    val options: List<Option> = emptyList(),
    val modifiers: List<Modifier> = emptyList(),
    val reason: String? = null
) : Serializable {

    /**
     * A chosen option of the line, named by the backend; the name may be null.
     */
    data class Option(val id: Int, val name: String?) : Serializable

    /** A component picked in a group of a combo. */
    data class Modifier(val id: Int, val count: Int, val groupId: Int) : Serializable
}
