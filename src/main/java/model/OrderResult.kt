package model

/** A repeated order: the cart it made, and the lines that could not be put back. */
class OrderResult(val cart: Cart, val cartItems: List<CartItem>?)
