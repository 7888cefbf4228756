/*
 * Turns an order's additionals into rows whose price is the line total, so 2 at 15.5 gives 31.0.
 */
package mapper

import model.Additional
import ui.ProductListItem

/** An order's additionals as rows. */
class AdditionalsMapper {
    fun map(additionals: List<Additional>): List<ProductListItem> =
        additionals.map { ProductListItem(it.id, it.name, it.count, it.price * it.count) }
}
