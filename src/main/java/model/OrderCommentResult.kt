package model

/** What placing an order gave: its id, whether it failed, where to pay it online. */
data class OrderCommentResult(
    val orderId: Int?,
    val isFailed: Boolean,
    val message: String?,
    val paymentUrl: String?,
    val isPromoApplied: Boolean
)
