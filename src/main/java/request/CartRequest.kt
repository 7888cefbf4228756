package request

/** A dish put into the cart with its combo components and the compensations to pay it with. */
class CartRequest(
    val id: Int,
    val comment: String?,
    val quantity: Double,
    val items: List<Item>,
    val options: List<Int>?,
    val compensations: List<Int>?
) {
    class Item(val id: Int, val count: Int, val groupId: Int)
}
