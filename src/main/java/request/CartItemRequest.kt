/*
 * Body of a cart update, with one Entry per changed line giving its id, quantity and option ids.
 */
package request

/** New quantities and options of lines of the cart; removeAll empties the cart first. */
class CartItemRequest(val items: List<Entry>, val removeAll: Boolean) {
    class Entry(val id: Int, val quantity: Double, val options: List<Int>)
}
