/*
 * Holds one provider per CartRepositoryImpl dependency and, on every get(), asks each for its
 * value and builds a new repository from them. Nothing is resolved when the factory is made, so
 * each dependency is fetched only when a repository is requested.
 */
package repository;

import android.content.Context;
import app.cart.repository.CartRepositoryImpl;
import app.provider.CartStateHolderFactory;
import cart.CartMapper;
import catalog.CatalogMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.GeoMapper;
import mapper.GiftsMapper;
import remote.CartRemoteSource;
import ru.obterel.android.data.cache.AppCache;

public final class CartRepositoryImplFactory implements Factory<CartRepositoryImpl> {
  private final Provider<CartStateHolderFactory> factoryProvider;
  private final Provider<CartMapper> mapperProvider;
  private final Provider<CatalogMapper> catalogMapperProvider;
  private final Provider<GeoMapper> geoMapperProvider;
  private final Provider<GiftsMapper> giftsMapperProvider;
  private final Provider<AppCache> cacheProvider;
  private final Provider<Context> applicationContextProvider;
  private final Provider<CartRemoteSource> cartRemoteSourceProvider;

  /**
   * The eight providers are kept in the order CartRepositoryImpl's constructor takes its values;
   * all have different types, so a slip in that order fails to compile instead of mixing
   * dependencies.
   */
  public CartRepositoryImplFactory(Provider<CartStateHolderFactory> factoryProvider, Provider<CartMapper> mapperProvider, Provider<CatalogMapper> catalogMapperProvider, Provider<GeoMapper> geoMapperProvider, Provider<GiftsMapper> giftsMapperProvider, Provider<AppCache> cacheProvider, Provider<Context> applicationContextProvider, Provider<CartRemoteSource> cartRemoteSourceProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.catalogMapperProvider = catalogMapperProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.giftsMapperProvider = giftsMapperProvider;
    this.cacheProvider = cacheProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.cartRemoteSourceProvider = cartRemoteSourceProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and only forwards them to
   * it.
   */
  public static CartRepositoryImplFactory create(Provider<CartStateHolderFactory> factoryProvider, Provider<CartMapper> mapperProvider, Provider<CatalogMapper> catalogMapperProvider, Provider<GeoMapper> geoMapperProvider, Provider<GiftsMapper> giftsMapperProvider, Provider<AppCache> cacheProvider, Provider<Context> applicationContextProvider, Provider<CartRemoteSource> cartRemoteSourceProvider) {
    return new CartRepositoryImplFactory(factoryProvider, mapperProvider, catalogMapperProvider, geoMapperProvider, giftsMapperProvider, cacheProvider, applicationContextProvider, cartRemoteSourceProvider);
  }

  @Override
  public CartRepositoryImpl get() {
    // Each provider is called once per get(), in constructor order; whether two repositories share
    // a value depends on how each provider is scoped, not on this factory.
    return new CartRepositoryImpl(factoryProvider.get(), mapperProvider.get(), catalogMapperProvider.get(), geoMapperProvider.get(), giftsMapperProvider.get(), cacheProvider.get(), applicationContextProvider.get(), cartRemoteSourceProvider.get());
  }
}
