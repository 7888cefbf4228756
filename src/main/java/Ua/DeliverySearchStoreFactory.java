/*
 * Dagger factory kept as one shared instance; each get returns a new DeliverySearchStore, which
 * carries no state.
 */
package Ua;

import dagger.internal.Factory;

public final class DeliverySearchStoreFactory implements Factory<DeliverySearchStore> {
    private static final DeliverySearchStoreFactory INSTANCE = new DeliverySearchStoreFactory();

    public static DeliverySearchStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public DeliverySearchStore get() {
        return new DeliverySearchStore();
    }
}
