/*
 * Declares a type that exposes a single read-only Link property.
 */
package app.taldavel.spi

public interface LinkProvider {
    public val link: Link
}
