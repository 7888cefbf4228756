/*
 * Dagger factory for CatalogItemMapper. It resolves ProductMapper from its provider on each get
 * and wraps the result in a new mapper.
 */
package catalog;

import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.ProductMapper;

public final class CatalogItemMapperFactory implements Factory<CatalogItemMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  public CatalogItemMapperFactory(Provider<ProductMapper> productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }

  public static CatalogItemMapperFactory create(Provider<ProductMapper> productMapperProvider) {
    return new CatalogItemMapperFactory(productMapperProvider);
  }

  @Override
  public CatalogItemMapper get() {
    // Returns a new mapper on every call.
    return new CatalogItemMapper(productMapperProvider.get());
  }
}
