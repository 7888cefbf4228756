/*
 * Dagger factory that builds a new CatalogProvider on every get() from the AppCache its provider
 * returns; whether that cache is shared depends on that provider.
 */
package storage;

import catalog.CatalogProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

/** The graph's local storage of the catalog: the in-memory catalog of CatalogProvider. */
public final class CatalogProviderFactory implements Factory<CatalogProvider> {
  private final Provider<AppCache> cacheProvider;

  public CatalogProviderFactory(Provider<AppCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static CatalogProviderFactory create(Provider<AppCache> cacheProvider) {
    return new CatalogProviderFactory(cacheProvider);
  }

  @Override
  public CatalogProvider get() {
    return new CatalogProvider(cacheProvider.get());
  }
}
