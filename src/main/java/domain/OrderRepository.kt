package domain

import io.reactivex.Single
import payment.PaymentTypeEnum

/** What the order screens ask beside the orders themselves: how the user pays. */
interface OrderRepository {
    /** The payment type the user chose last; an error while none was chosen. */
    fun getPaymentType(): Single<PaymentTypeEnum>
}
