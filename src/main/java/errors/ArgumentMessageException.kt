/*
 * IllegalArgumentException subtype that only passes its nullable message through.
 */
package errors

class ArgumentMessageException(message: String?) : IllegalArgumentException(message)
