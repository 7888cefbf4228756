package model

/** A courier's price and time to a point. */
data class PriceTime(val price: Int, val minutes: Int)
