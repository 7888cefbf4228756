/*
 * Names the ways an order reaches the customer, each with its backend code.
 */
package model

/** How an order reaches the customer. */
class DeliveryMode {
    /** code is how the backend names the type. */
    enum class DeliveryType(val code: String) {
        UNDEFINED(""), DELIVERY("delivery"), SELF("self"), SELF_CAR("self_car");

        companion object {
            /**
             * A null code or one matching no entry, such as "courier", gives UNDEFINED.
             */
            fun of(code: String?): DeliveryType = values().firstOrNull { it.code == code } ?: UNDEFINED
        }
    }
}
