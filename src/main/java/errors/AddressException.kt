/*
 * Invalid-argument exception carrying a message and the related address.
 */
package errors

import model.Address

class AddressException(message: String?, @Suppress("unused") val address: Address?) : IllegalArgumentException(message)
