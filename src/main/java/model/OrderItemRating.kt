package model

/** The stars of one dish of an order, and the components the user did not like. */
data class OrderItemRating(val productId: Int, val score: Int, val componentIds: List<Int>)
