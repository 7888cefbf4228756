/*
 * Converts the backend's cart lines into the app's CartItem.
 */
package cart

import entity.CartEntity
import model.CartItem

/** Lines of the cart from the backend. */
class CartEntryMapper {
    /**
     * Missing options or modifiers become empty lists. All other fields pass through unchanged.
     */
    fun toCartItem(entry: CartEntity.Item): CartItem = CartItem(
        entry.id, entry.quantity, entry.availableQuantity, entry.name, entry.price, entry.image,
        entry.options.orEmpty().map { CartItem.Option(it.id, it.name) },
        entry.modifiers.orEmpty().map { CartItem.Modifier(it.id, it.count, it.groupId) },
        entry.reason
    )
}
