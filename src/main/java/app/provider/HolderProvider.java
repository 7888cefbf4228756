/*
 * Dagger factory that builds a new CartStateHolderFactory on every get call; the provider itself
 * is one shared instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class HolderProvider implements Factory<CartStateHolderFactory> {

    public static HolderProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class on the first getInstance call, which creates INSTANCE
     * lazily and only once without locking.
     */
    private static final class Holder {

        private static final HolderProvider INSTANCE = new HolderProvider();
    }

    public static CartStateHolderFactory create() {
        return new CartStateHolderFactory();
    }

    @Override
    public CartStateHolderFactory get() {
        return create();
    }
}
