/*
 * Dagger factory kept as one shared instance; every get builds a new, empty CitySelectionStore, so
 * sharing one store between screens depends on whoever keeps it.
 */
package Ua;

import dagger.internal.Factory;

public final class CitySelectionStoreFactory implements Factory<CitySelectionStore> {
    private static final CitySelectionStoreFactory INSTANCE = new CitySelectionStoreFactory();

    public static CitySelectionStoreFactory create() {
        return INSTANCE;
    }

    @Override
    public CitySelectionStore get() {
        return new CitySelectionStore();
    }
}
