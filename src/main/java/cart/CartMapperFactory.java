/*
 * Dagger factory for CartMapper. It holds providers for the geo, product, region and cart-line
 * mappers rather than instances, so each get asks every provider anew and passes the four results
 * to the constructor in that order. Whether two CartMappers share the same mappers depends on the
 * providers' own scoping.
 */
package cart;

import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.GeoMapper;
import mapper.ProductMapper;
import mapper.RegionMapper;

public final class CartMapperFactory implements Factory<CartMapper> {
  /**
   * These are providers, not values, so nothing is resolved until get is called.
   */
  private final Provider<GeoMapper> geoMapperProvider;
  private final Provider<ProductMapper> productMapperProvider;
  private final Provider<RegionMapper> regionMapperProvider;
  private final Provider<CartEntryMapper> cartEntryMapperProvider;

  public CartMapperFactory(Provider<GeoMapper> geoMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<RegionMapper> regionMapperProvider, Provider<CartEntryMapper> cartEntryMapperProvider) {
    this.geoMapperProvider = geoMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.regionMapperProvider = regionMapperProvider;
    this.cartEntryMapperProvider = cartEntryMapperProvider;
  }

  /**
   * Static entry point that does exactly what the constructor does.
   */
  public static CartMapperFactory create(Provider<GeoMapper> geoMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<RegionMapper> regionMapperProvider, Provider<CartEntryMapper> cartEntryMapperProvider) {
    return new CartMapperFactory(geoMapperProvider, productMapperProvider, regionMapperProvider, cartEntryMapperProvider);
  }

  @Override
  public CartMapper get() {
    // Each call builds a new CartMapper.
    return new CartMapper(geoMapperProvider.get(), productMapperProvider.get(), regionMapperProvider.get(), cartEntryMapperProvider.get());
  }
}
