/*
 * Builds OrdersRepositoryImpl for the dependency graph from providers of the orders feed source,
 * the order mapper and the orders remote source, which are read only when get() runs.
 */
package repository;

import cartdata.OrdersFeedSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.OrderMapper;
import remote.OrdersRemoteSource;

public final class OrdersRepositoryImplFactory implements Factory<OrdersRepositoryImpl> {
  private final Provider<OrdersFeedSource> ordersFeedSourceProvider;
  private final Provider<OrderMapper> mapperProvider;
  private final Provider<OrdersRemoteSource> remoteSourceProvider;

  public OrdersRepositoryImplFactory(Provider<OrdersFeedSource> ordersFeedSourceProvider, Provider<OrderMapper> mapperProvider, Provider<OrdersRemoteSource> remoteSourceProvider) {
    this.ordersFeedSourceProvider = ordersFeedSourceProvider;
    this.mapperProvider = mapperProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  public static OrdersRepositoryImplFactory create(Provider<OrdersFeedSource> ordersFeedSourceProvider, Provider<OrderMapper> mapperProvider, Provider<OrdersRemoteSource> remoteSourceProvider) {
    return new OrdersRepositoryImplFactory(ordersFeedSourceProvider, mapperProvider, remoteSourceProvider);
  }

  @Override
  public OrdersRepositoryImpl get() {
    // Every call returns a new repository, but the live order subjects belong to the feed source,
    // so repositories share orders only if the provider gives them the same feed source.
    return new OrdersRepositoryImpl(ordersFeedSourceProvider.get(), mapperProvider.get(), remoteSourceProvider.get());
  }
}
