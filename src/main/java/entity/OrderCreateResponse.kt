package entity

/** A placed order: its id, or why it failed, and the cart left. */
class OrderCreateResponse(
    val isFailed: Boolean,
    val orderId: Int?,
    val message: String?,
    val paymentUrl: String?,
    val cart: CartEntity?
)
