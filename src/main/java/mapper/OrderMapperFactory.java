/*
 * Dagger factory that builds a new OrderMapper on every get. Each get reads its four mappers from
 * their providers at that moment and passes them in the constructor's order.
 */
package mapper;

import cart.CartMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderMapperFactory implements Factory<OrderMapper> {
  private final Provider<GeoMapper> geoMapperProvider;
  private final Provider<ProductMapper> productMapperProvider;
  private final Provider<WorkTimeMapper> workTimeMapperProvider;
  private final Provider<CartMapper> cartMapperProvider;

  public OrderMapperFactory(Provider<GeoMapper> geoMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<WorkTimeMapper> workTimeMapperProvider, Provider<CartMapper> cartMapperProvider) {
    this.geoMapperProvider = geoMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.workTimeMapperProvider = workTimeMapperProvider;
    this.cartMapperProvider = cartMapperProvider;
  }

  public static OrderMapperFactory create(Provider<GeoMapper> geoMapperProvider, Provider<ProductMapper> productMapperProvider, Provider<WorkTimeMapper> workTimeMapperProvider, Provider<CartMapper> cartMapperProvider) {
    return new OrderMapperFactory(geoMapperProvider, productMapperProvider, workTimeMapperProvider, cartMapperProvider);
  }

  @Override
  public OrderMapper get() {
    // The arguments are positional and must keep OrderMapper's order: GeoMapper, ProductMapper,
    // WorkTimeMapper, then CartMapper.
    return new OrderMapper(geoMapperProvider.get(), productMapperProvider.get(), workTimeMapperProvider.get(), cartMapperProvider.get());
  }
}
