package mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderMapperFactory implements Factory<OrderMapper> {
  private final Provider<RegionMapper> regionMapperProvider;

  public OrderMapperFactory(Provider<RegionMapper> regionMapperProvider) {
    this.regionMapperProvider = regionMapperProvider;
  }

  public static OrderMapperFactory create(Provider<RegionMapper> regionMapperProvider) {
    return new OrderMapperFactory(regionMapperProvider);
  }

  @Override
  public OrderMapper get() {
    return new OrderMapper(regionMapperProvider.get());
  }
}
