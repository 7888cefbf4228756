/*
 * Creates a new, empty CartStateHolder on every call to create.
 */
package app.provider

/** Makes the cart's state holder (HolderProvider provides this factory to the graph). */
class CartStateHolderFactory {
    fun create(): CartStateHolder = CartStateHolder()
}
