/*
 * A single method that returns a Boolean value when called.
 */
package metadata

/** A source of one boolean value; AlwaysTrue implements it. */
interface BooleanProvider {
    fun get(): Boolean
}
