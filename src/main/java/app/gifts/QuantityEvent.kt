/*
 * Quantity change requests from the gift list, each naming one product id.
 */
package app.gifts

interface QuantityEvent {

    val id: Int

    class IncreaseEvent(override val id: Int) : QuantityEvent

    class DecreaseEvent(override val id: Int) : QuantityEvent
}
