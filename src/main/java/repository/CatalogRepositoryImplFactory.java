/*
 * Builds CatalogRepositoryImpl objects for the dependency graph. The constructor, or the static
 * create that just calls it, stores six providers without asking any of them for a value, so
 * wiring the factory never builds the repository's parts. Each get() then reads every provider
 * once and passes the results into a new repository, so two calls give two separate repositories.
 * Whether those repositories share a mapper, state or cache depends only on what the providers
 * return.
 */
package repository;

import catalog.CatalogItemMapper;
import catalog.CatalogMapper;
import catalog.CatalogProvider;
import catalog.CatalogState;
import dagger.internal.Factory;
import javax.inject.Provider;
import remote.CatalogRemoteSource;
import ru.obterel.android.data.cache.AppCache;

public final class CatalogRepositoryImplFactory implements Factory<CatalogRepositoryImpl> {
  private final Provider<CatalogProvider> localStorageProvider;
  private final Provider<CatalogItemMapper> catalogItemMapperProvider;
  private final Provider<CatalogState> catalogStateProvider;
  private final Provider<CatalogMapper> catalogMapperProvider;
  private final Provider<CatalogRemoteSource> catalogRemoteSourceProvider;
  private final Provider<AppCache> cacheProvider;

  public CatalogRepositoryImplFactory(Provider<CatalogProvider> localStorageProvider, Provider<CatalogItemMapper> catalogItemMapperProvider, Provider<CatalogState> catalogStateProvider, Provider<CatalogMapper> catalogMapperProvider, Provider<CatalogRemoteSource> catalogRemoteSourceProvider, Provider<AppCache> cacheProvider) {
    this.localStorageProvider = localStorageProvider;
    this.catalogItemMapperProvider = catalogItemMapperProvider;
    this.catalogStateProvider = catalogStateProvider;
    this.catalogMapperProvider = catalogMapperProvider;
    this.catalogRemoteSourceProvider = catalogRemoteSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static CatalogRepositoryImplFactory create(Provider<CatalogProvider> localStorageProvider, Provider<CatalogItemMapper> catalogItemMapperProvider, Provider<CatalogState> catalogStateProvider, Provider<CatalogMapper> catalogMapperProvider, Provider<CatalogRemoteSource> catalogRemoteSourceProvider, Provider<AppCache> cacheProvider) {
    return new CatalogRepositoryImplFactory(localStorageProvider, catalogItemMapperProvider, catalogStateProvider, catalogMapperProvider, catalogRemoteSourceProvider, cacheProvider);
  }

  @Override
  public CatalogRepositoryImpl get() {
    // Java evaluates the arguments left to right in the constructor's order, so if one provider
    // throws, the providers after it are never asked and no repository is made.
    return new CatalogRepositoryImpl(localStorageProvider.get(), catalogItemMapperProvider.get(), catalogStateProvider.get(), catalogMapperProvider.get(), catalogRemoteSourceProvider.get(), cacheProvider.get());
  }
}
