package app.taldavel.spi

/**
 * A link to the bank app that a LinkProvider supplies.
 */
public interface Link
