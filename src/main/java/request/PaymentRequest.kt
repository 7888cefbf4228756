/*
 * Payment part of an order body; payWith carries the online payment details and may be null.
 */
package request

/** type is the payment kind's code; change is the note the courier should change. */
class PaymentRequest(val type: String, val change: Int, val payWith: OnlinePayment?, val isPrepay: Boolean) {
    class OnlinePayment(val code: String, val token: String?, val cardId: Int?, val returnUrl: String?, val saveCard: Boolean)
}
