package repository;

import app.api.OrderApi;
import app.cart.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.GeoMapper;
import mapper.OrderMapper;
import mapper.PromoMapper;
import mapper.ShopMapper;
import remote.CatalogRemoteSource;
import remote.GeoRemoteSource;
import remote.InfoRemoteSource;
import remote.UserRemoteSource;
import ru.obterel.android.data.cache.AppCache;
import settings.ClientInfo;

public final class UserRepositoryImplFactory implements Factory<UserRepository> {
  private final Provider<AppCache> appCacheProvider;
  private final Provider<ClientInfo> clientInfoProvider;
  private final Provider<OrderMapper> orderMapperProvider;
  private final Provider<ShopMapper> shopMapperProvider;
  private final Provider<GeoMapper> geoMapperProvider;
  private final Provider<OrderApi> cartInfoRepositoryProvider;
  private final Provider<PromoMapper> promoMapperProvider;
  private final Provider<UserRemoteSource> userRemoteSourceProvider;
  private final Provider<InfoRemoteSource> infoRemoteSourceProvider;
  private final Provider<CatalogRemoteSource> catalogRemoteSourceProvider;
  private final Provider<GeoRemoteSource> geoRemoteSourceProvider;

  public UserRepositoryImplFactory(Provider<AppCache> appCacheProvider, Provider<ClientInfo> clientInfoProvider, Provider<OrderMapper> orderMapperProvider, Provider<ShopMapper> shopMapperProvider, Provider<GeoMapper> geoMapperProvider, Provider<OrderApi> cartInfoRepositoryProvider, Provider<PromoMapper> promoMapperProvider, Provider<UserRemoteSource> userRemoteSourceProvider, Provider<InfoRemoteSource> infoRemoteSourceProvider, Provider<CatalogRemoteSource> catalogRemoteSourceProvider, Provider<GeoRemoteSource> geoRemoteSourceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.shopMapperProvider = shopMapperProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
    this.promoMapperProvider = promoMapperProvider;
    this.userRemoteSourceProvider = userRemoteSourceProvider;
    this.infoRemoteSourceProvider = infoRemoteSourceProvider;
    this.catalogRemoteSourceProvider = catalogRemoteSourceProvider;
    this.geoRemoteSourceProvider = geoRemoteSourceProvider;
  }

  public static UserRepositoryImplFactory create(Provider<AppCache> appCacheProvider, Provider<ClientInfo> clientInfoProvider, Provider<OrderMapper> orderMapperProvider, Provider<ShopMapper> shopMapperProvider, Provider<GeoMapper> geoMapperProvider, Provider<OrderApi> cartInfoRepositoryProvider, Provider<PromoMapper> promoMapperProvider, Provider<UserRemoteSource> userRemoteSourceProvider, Provider<InfoRemoteSource> infoRemoteSourceProvider, Provider<CatalogRemoteSource> catalogRemoteSourceProvider, Provider<GeoRemoteSource> geoRemoteSourceProvider) {
    return new UserRepositoryImplFactory(appCacheProvider, clientInfoProvider, orderMapperProvider, shopMapperProvider, geoMapperProvider, cartInfoRepositoryProvider, promoMapperProvider, userRemoteSourceProvider, infoRemoteSourceProvider, catalogRemoteSourceProvider, geoRemoteSourceProvider);
  }

  @Override
  public UserRepository get() {
    return new UserRepository(appCacheProvider.get(), clientInfoProvider.get(), orderMapperProvider.get(), shopMapperProvider.get(), geoMapperProvider.get(), cartInfoRepositoryProvider.get(), promoMapperProvider.get(), userRemoteSourceProvider.get(), infoRemoteSourceProvider.get(), catalogRemoteSourceProvider.get(), geoRemoteSourceProvider.get());
  }
}
