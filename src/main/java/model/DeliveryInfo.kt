package model

/** A delivery calculation: the cart, the lines the restaurant cannot serve, and its catalog. */
class DeliveryInfo(val cart: Cart, val errors: List<CartItem>?, val catalog: List<Product>?)
