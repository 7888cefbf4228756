package model

/** A page of the user's past orders, newest first, and how many there are in all. */
data class OrderHistory(val orders: List<Order>, val total: Int)
