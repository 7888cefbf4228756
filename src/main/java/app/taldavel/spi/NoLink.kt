/*
 * Declares a memberless NoLink type, with the Empty object as its singleton implementation.
 */
package app.taldavel.spi

public interface NoLink {
    public object Empty : NoLink
}
