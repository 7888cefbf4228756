/*
 * Dagger factory for CatalogMapper. It resolves the item mapper and the catalog state from their
 * providers on each get. The categories that mapCatalog writes reach screens only if the provider
 * shares one CatalogState between the mapper and its readers.
 */
package catalog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogMapperFactory implements Factory<CatalogMapper> {
  private final Provider<CatalogItemMapper> catalogItemMapperProvider;
  private final Provider<CatalogState> catalogStateProvider;

  public CatalogMapperFactory(Provider<CatalogItemMapper> catalogItemMapperProvider, Provider<CatalogState> catalogStateProvider) {
    this.catalogItemMapperProvider = catalogItemMapperProvider;
    this.catalogStateProvider = catalogStateProvider;
  }

  public static CatalogMapperFactory create(Provider<CatalogItemMapper> catalogItemMapperProvider, Provider<CatalogState> catalogStateProvider) {
    return new CatalogMapperFactory(catalogItemMapperProvider, catalogStateProvider);
  }

  @Override
  public CatalogMapper get() {
    // Builds a new mapper on each call.
    return new CatalogMapper(catalogItemMapperProvider.get(), catalogStateProvider.get());
  }
}
