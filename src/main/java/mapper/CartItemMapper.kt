/*
 * Turns a cart line into a stop-list entry. The Double quantity is truncated toward zero, so 2.7
 * becomes 2.
 */
package mapper

import delivery.Delivery
import model.CartItem

/** Cart lines the restaurant could not serve, as the stop list shows them. */
object CartItemMapper {
    fun toDeliveryStop(item: CartItem): Delivery.DeliveryStop =
        Delivery.DeliveryStop(item.id, item.name, item.image, item.quantity.toInt(), item.reason)
}
