/*
 * Sealed exception family for missing, invalid or duplicate items, each holding a nullable item
 * name.
 */
package errors

sealed class ItemException : Exception() {
    class MissingItemException(val itemName: String?) : ItemException()
    class InvalidItemException(val itemName: String?) : ItemException() {
        companion object
    }
    class DuplicateItemException(val itemName: String?) : ItemException()
}
