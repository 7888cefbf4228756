/*
 * Invalid-argument exception holding a private list of stop-list cart items.
 */
package errors

import model.CartItem

class StopListException(message: String?, @Suppress("unused") private val stopList: List<CartItem>) : IllegalArgumentException(message)
