package delivery

import java.io.Serializable

/** Of an order's delivery. */
class Delivery {
    /** A dish the restaurant could not put into the cart, and why. */
    data class DeliveryStop(val id: Int, val name: String?, val image: String?, val quantity: Int, val reason: String?) : Serializable
}
