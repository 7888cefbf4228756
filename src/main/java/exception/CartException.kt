/*
 * Carries the backend's refusal of a cart change. items is the only mutable field and starts null;
 * unlike cart and stopListItems, it is set after construction.
 */
package exception

import entity.CartEntity

/**
 * The backend would not do what was asked of the cart. cart is the cart it kept, items the lines
 * at fault, stopListItems the lines the restaurant has run out of.
 */
class CartException(
    message: String?,
    val cart: CartEntity?,
    val stopListItems: List<CartEntity.Item>?
) : RuntimeException(message) {
    var items: List<CartEntity.Item>? = null
}
