/*
 * Carries the data of one online payment. Each PaymentSystem holds a string code beside its
 * constant.
 */
package payment

/** An online payment: the system that pays, its token, and the saved card to pay with. */
class OnlinePaymentInfo(
    val paymentSystem: PaymentSystem,
    val paymentToken: String?,
    val cardId: Int?,
    val returnUrl: String?,
    val saveCard: Boolean
) {
    enum class PaymentSystem(val code: String) { CARD("card"), GOOGLE_PAY("google_pay") }
}
