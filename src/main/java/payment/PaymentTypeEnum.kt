/*
 * Ties each payment type one to one to the PaymentKind of model.PaymentType that has the same
 * name.
 */
package payment

import model.PaymentType

/** The ways to pay an order, each of one kind. */
enum class PaymentTypeEnum(val kind: PaymentType.PaymentKind) {
    CASH(PaymentType.PaymentKind.CASH),
    CARD(PaymentType.PaymentKind.CARD),
    ONLINE(PaymentType.PaymentKind.ONLINE)
}
