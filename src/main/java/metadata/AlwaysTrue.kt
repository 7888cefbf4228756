/*
 * Singleton BooleanProvider whose get returns true on every call.
 */
package metadata

object AlwaysTrue : BooleanProvider {
    override fun get(): Boolean = true
}
