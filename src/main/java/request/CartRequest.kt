/*
 * Body for adding one dish; quantity is a Double, and options and comments may be null while items
 * may not.
 */
package request

/** A dish put into the cart with its add-ons and combo components (items) and the ids of its comments. */
class CartRequest(
    val id: Int,
    val comment: String?,
    val quantity: Double,
    val items: List<Item>,
    val options: List<Int>?,
    val comments: List<Int>?
) {
    class Item(val id: Int, val count: Int, val groupId: Int)
}
