package metadata

/** A source of one boolean value; AlwaysTrue implements it. No library has this interface. */
interface BooleanProvider {
    fun get(): Boolean
}
