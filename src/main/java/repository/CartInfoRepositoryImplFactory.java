package repository;

import cartdata.OrdersFeedSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.OrderMapper;
import remote.OrdersRemoteSource;

public final class CartInfoRepositoryImplFactory implements Factory<CartInfoRepositoryImpl> {
  private final Provider<OrdersFeedSource> ordersFeedSourceProvider;
  private final Provider<OrderMapper> mapperProvider;
  private final Provider<OrdersRemoteSource> remoteSourceProvider;

  public CartInfoRepositoryImplFactory(Provider<OrdersFeedSource> ordersFeedSourceProvider, Provider<OrderMapper> mapperProvider, Provider<OrdersRemoteSource> remoteSourceProvider) {
    this.ordersFeedSourceProvider = ordersFeedSourceProvider;
    this.mapperProvider = mapperProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  public static CartInfoRepositoryImplFactory create(Provider<OrdersFeedSource> ordersFeedSourceProvider, Provider<OrderMapper> mapperProvider, Provider<OrdersRemoteSource> remoteSourceProvider) {
    return new CartInfoRepositoryImplFactory(ordersFeedSourceProvider, mapperProvider, remoteSourceProvider);
  }

  @Override
  public CartInfoRepositoryImpl get() {
    return new CartInfoRepositoryImpl(ordersFeedSourceProvider.get(), mapperProvider.get(), remoteSourceProvider.get());
  }
}
