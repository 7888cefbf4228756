package repository;

import cartdata.CartSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.OrderMapper;
import remote.CartInfoRemoteSource;

public final class CartInfoRepositoryImplFactory implements Factory<CartInfoRepositoryImpl> {
  private final Provider<CartSource> cartSourceProvider;
  private final Provider<OrderMapper> mapperProvider;
  private final Provider<CartInfoRemoteSource> remoteSourceProvider;

  public CartInfoRepositoryImplFactory(Provider<CartSource> cartSourceProvider, Provider<OrderMapper> mapperProvider, Provider<CartInfoRemoteSource> remoteSourceProvider) {
    this.cartSourceProvider = cartSourceProvider;
    this.mapperProvider = mapperProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  public static CartInfoRepositoryImplFactory create(Provider<CartSource> cartSourceProvider, Provider<OrderMapper> mapperProvider, Provider<CartInfoRemoteSource> remoteSourceProvider) {
    return new CartInfoRepositoryImplFactory(cartSourceProvider, mapperProvider, remoteSourceProvider);
  }

  @Override
  public CartInfoRepositoryImpl get() {
    return new CartInfoRepositoryImpl(cartSourceProvider.get(), mapperProvider.get(), remoteSourceProvider.get());
  }
}
