package model

/** The order that waits for the user's score (none: null), and the extra questions of a rating. */
data class ScoreOrderInfo(val orderId: Int?, val additionalScores: List<Order.AdditionalScore>)
