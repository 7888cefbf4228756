package storage;

import catalog.CatalogProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

/** The graph's local storage of the catalog: the in-memory catalog of CatalogProvider. */
public final class LocalStorageFactory implements Factory<CatalogProvider> {
  private final Provider<AppCache> cacheProvider;

  public LocalStorageFactory(Provider<AppCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static LocalStorageFactory create(Provider<AppCache> cacheProvider) {
    return new LocalStorageFactory(cacheProvider);
  }

  @Override
  public CatalogProvider get() {
    return new CatalogProvider(cacheProvider.get());
  }
}
