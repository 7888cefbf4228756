/*
 * Builds OrderRepositoryImpl for the dependency graph from three providers: the info remote
 * source, the cart item mapper and the app cache. All three are held until get() asks them.
 */
package repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.CartItemMapper;
import remote.InfoRemoteSource;
import ru.obterel.android.data.cache.AppCache;

public final class OrderRepositoryImplFactory implements Factory<OrderRepositoryImpl> {
  private final Provider<InfoRemoteSource> infoRemoteSourceProvider;
  private final Provider<CartItemMapper> cartItemMapperProvider;
  private final Provider<AppCache> cacheProvider;

  public OrderRepositoryImplFactory(Provider<InfoRemoteSource> infoRemoteSourceProvider, Provider<CartItemMapper> cartItemMapperProvider, Provider<AppCache> cacheProvider) {
    this.infoRemoteSourceProvider = infoRemoteSourceProvider;
    this.cartItemMapperProvider = cartItemMapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OrderRepositoryImplFactory create(Provider<InfoRemoteSource> infoRemoteSourceProvider, Provider<CartItemMapper> cartItemMapperProvider, Provider<AppCache> cacheProvider) {
    return new OrderRepositoryImplFactory(infoRemoteSourceProvider, cartItemMapperProvider, cacheProvider);
  }

  @Override
  public OrderRepositoryImpl get() {
    // Each call makes a new repository; the providers are asked in constructor order, and only the
    // cache is kept as a property of the result.
    return new OrderRepositoryImpl(infoRemoteSourceProvider.get(), cartItemMapperProvider.get(), cacheProvider.get());
  }
}
