/*
 * Turns the backend's status codes into numbered steps titled from a string list. steps and of()
 * both follow the order of CODES, and the cancelled title is read from the end of the list.
 */
package order

import model.Order

/**
 * The steps an order goes through (the codes the backend gives its status), titled by the app's
 * order_statuses: one title a step, then the title of a cancelled order.
 */
class OrderStatuses(private val titles: List<String>) {
    /**
     * Ids start at 1 in CODES order, so "cooking" is step 2 and "delivered" step 4, and id 0 stays
     * free for "no step".
     */
    val steps: List<Order.OrderStatus> = CODES.mapIndexed { i, _ -> Order.OrderStatus(i + 1, titles[i]) }

    /** The step of a status; a cancelled or unknown one is no step (id 0). */
    fun of(code: String?): Order.OrderStatus =
        steps.getOrNull(CODES.indexOf(code)) ?: Order.OrderStatus(0, if (code == CANCELLED) titles.last() else code)

    companion object {
        const val NEW = "new"
        const val DELIVERING = "delivering"
        const val DELIVERED = "delivered"
        const val CANCELLED = "cancelled"
        // of() finds a code by its place in this list, so reordering it renumbers every step. An
        // unknown or null code keeps itself as the title, null included.
        val CODES = listOf(NEW, "cooking", DELIVERING, DELIVERED)
    }
}
