/*
 * Groups the ways an order is paid, each with its backend code.
 */
package model

class PaymentType {
    /** code is what the backend is told. */
    enum class PaymentKind(val code: String) { UNDEFINED(""), CASH("cash"), CARD("card"), ONLINE("online") }
}
