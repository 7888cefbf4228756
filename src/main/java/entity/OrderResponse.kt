package entity

/** A delivery calculation: the cart, the lines the restaurant cannot serve, its catalog. */
class OrderResponse(val cart: CartEntity, val items: List<CartEntity.Item>?, val catalog: CatalogEntity?)
