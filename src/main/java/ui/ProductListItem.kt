package ui

/** An additional of an order as its list shows it: name, how many, what they cost together. */
data class ProductListItem(val id: Int, val name: String?, val count: Int, val price: Float)
