package tips

/** What paying tips for an order gave: whether it went through, and the backend's word if not. */
data class PaymentResult(val isSuccess: Boolean, val message: String?)
