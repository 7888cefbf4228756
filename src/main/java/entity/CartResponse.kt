package entity

/** A repeated order: the cart, and the lines left out. */
class CartResponse(val cart: CartEntity, val items: List<CartEntity.Item>?)
