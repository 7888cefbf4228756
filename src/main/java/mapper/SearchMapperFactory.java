package mapper;

import cart.CartMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchMapperFactory implements Factory<SearchMapper> {
  private final Provider<GeoMapper> geoMapperProvider;
  private final Provider<ProductMapper> productMapperProvider;
  private final Provider<ContactMapper> contactMapperProvider;
  private final Provider<CartMapper> cartMapperProvider;

  public SearchMapperFactory(Provider<GeoMapper> geoMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<ContactMapper> contactMapperProvider, Provider<CartMapper> cartMapperProvider) {
    this.geoMapperProvider = geoMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.contactMapperProvider = contactMapperProvider;
    this.cartMapperProvider = cartMapperProvider;
  }

  public static SearchMapperFactory create(Provider<GeoMapper> geoMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<ContactMapper> contactMapperProvider, Provider<CartMapper> cartMapperProvider) {
    return new SearchMapperFactory(geoMapperProvider, productMapperProvider, contactMapperProvider, cartMapperProvider);
  }

  @Override
  public SearchMapper get() {
    return new SearchMapper(geoMapperProvider.get(), productMapperProvider.get(), contactMapperProvider.get(), cartMapperProvider.get());
  }
}
