package ui

/** A dish of an order as its list shows it. */
data class Product(val id: Int, val name: String?, val image: String?, val price: Float, val quantity: Int, val isGift: Boolean)
