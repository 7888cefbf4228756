/*
 * Builds GeoRepositoryImpl for the dependency graph from four providers: the CityRepositoryHolder,
 * the remote geo calls, the delivery info mapper and the app cache. They're stored as given and
 * only read inside get(), which makes a new repository every call.
 */
package repository;

import app.cart.repository.GeoRepositoryImpl;
import app.citydata.CityRepositoryHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.DeliveryInfoMapper;
import remote.GeoRemoteSource;
import ru.obterel.android.data.cache.AppCache;

public final class GeoRepositoryImplFactory implements Factory<GeoRepositoryImpl> {
  private final Provider<CityRepositoryHolder> cityRepositoryProvider;
  private final Provider<GeoRemoteSource> geoRemoteSourceProvider;
  private final Provider<DeliveryInfoMapper> deliveryInfoMapperProvider;
  private final Provider<AppCache> appCacheProvider;

  public GeoRepositoryImplFactory(Provider<CityRepositoryHolder> cityRepositoryProvider, Provider<GeoRemoteSource> geoRemoteSourceProvider, Provider<DeliveryInfoMapper> deliveryInfoMapperProvider, Provider<AppCache> appCacheProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.geoRemoteSourceProvider = geoRemoteSourceProvider;
    this.deliveryInfoMapperProvider = deliveryInfoMapperProvider;
    this.appCacheProvider = appCacheProvider;
  }

  public static GeoRepositoryImplFactory create(Provider<CityRepositoryHolder> cityRepositoryProvider, Provider<GeoRemoteSource> geoRemoteSourceProvider, Provider<DeliveryInfoMapper> deliveryInfoMapperProvider, Provider<AppCache> appCacheProvider) {
    return new GeoRepositoryImplFactory(cityRepositoryProvider, geoRemoteSourceProvider, deliveryInfoMapperProvider, appCacheProvider);
  }

  @Override
  public GeoRepositoryImpl get() {
    // Arguments are read left to right, so a failing provider stops the build before the later
    // ones are asked; nothing is kept from earlier calls.
    return new GeoRepositoryImpl(cityRepositoryProvider.get(), geoRemoteSourceProvider.get(), deliveryInfoMapperProvider.get(), appCacheProvider.get());
  }
}
