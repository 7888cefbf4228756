/*
 * Supplies CourierGeoService to the dependency graph. It holds providers for the remote geo calls,
 * the GeoSource, and the geo and courier mappers, and reads none of them until get() is called.
 */
package repository;

import app.cart.repository.CourierGeoService;
import dagger.internal.Factory;
import javax.inject.Provider;
import location.GeoSource;
import mapper.CourierMapper;
import mapper.GeoMapper;
import remote.GeoRemoteSource;

public final class CourierGeoServiceFactory implements Factory<CourierGeoService> {
  private final Provider<GeoRemoteSource> geoRemoteSourceProvider;
  private final Provider<GeoSource> geoSourceProvider;
  private final Provider<GeoMapper> geoMapperProvider;
  private final Provider<CourierMapper> courierMapperProvider;

  public CourierGeoServiceFactory(Provider<GeoRemoteSource> geoRemoteSourceProvider, Provider<GeoSource> geoSourceProvider, Provider<GeoMapper> geoMapperProvider, Provider<CourierMapper> courierMapperProvider) {
    this.geoRemoteSourceProvider = geoRemoteSourceProvider;
    this.geoSourceProvider = geoSourceProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.courierMapperProvider = courierMapperProvider;
  }

  public static CourierGeoServiceFactory create(Provider<GeoRemoteSource> geoRemoteSourceProvider, Provider<GeoSource> geoSourceProvider, Provider<GeoMapper> geoMapperProvider, Provider<CourierMapper> courierMapperProvider) {
    return new CourierGeoServiceFactory(geoRemoteSourceProvider, geoSourceProvider, geoMapperProvider, courierMapperProvider);
  }

  @Override
  public CourierGeoService get() {
    // Every call reads the four providers again in constructor order and builds a new service, so
    // one shared service exists only if a caller keeps the first result.
    return new CourierGeoService(geoRemoteSourceProvider.get(), geoSourceProvider.get(), geoMapperProvider.get(), courierMapperProvider.get());
  }
}
