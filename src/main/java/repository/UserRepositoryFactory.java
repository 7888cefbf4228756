/*
 * Builds UserRepository for the dependency graph out of eleven providers: the app cache and client
 * info, four mappers, the orders API and four remote sources. The constructor and the static
 * create only store them. get() reads each provider once, in constructor order, and passes the
 * values into a new repository. Because nothing is cached, each get() gives a separate repository,
 * and whether those repositories share parts rests entirely on what the providers return.
 */
package repository;

import app.api.OrderApi;
import app.cart.repository.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.GeoMapper;
import mapper.UserMapper;
import mapper.BonusProgramMapper;
import mapper.InfoPageMapper;
import remote.CatalogRemoteSource;
import remote.GeoRemoteSource;
import remote.InfoRemoteSource;
import remote.UserRemoteSource;
import ru.obterel.android.data.cache.AppCache;
import settings.ClientInfo;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<AppCache> appCacheProvider;
  private final Provider<ClientInfo> clientInfoProvider;
  private final Provider<UserMapper> userMapperProvider;
  private final Provider<InfoPageMapper> infoPageMapperProvider;
  private final Provider<GeoMapper> geoMapperProvider;
  /**
   * Typed as the OrderApi interface, which OrdersRepositoryImpl implements, so the user repository
   * reaches orders through that interface whatever implementation the graph binds.
   */
  private final Provider<OrderApi> ordersRepositoryProvider;
  private final Provider<BonusProgramMapper> bonusProgramMapperProvider;
  private final Provider<UserRemoteSource> userRemoteSourceProvider;
  private final Provider<InfoRemoteSource> infoRemoteSourceProvider;
  private final Provider<CatalogRemoteSource> catalogRemoteSourceProvider;
  private final Provider<GeoRemoteSource> geoRemoteSourceProvider;

  /**
   * No provider is asked for a value here, so creating the factory is cheap and can happen before
   * the parts it will need can be built.
   */
  public UserRepositoryFactory(Provider<AppCache> appCacheProvider, Provider<ClientInfo> clientInfoProvider, Provider<UserMapper> userMapperProvider, Provider<InfoPageMapper> infoPageMapperProvider, Provider<GeoMapper> geoMapperProvider, Provider<OrderApi> ordersRepositoryProvider, Provider<BonusProgramMapper> bonusProgramMapperProvider, Provider<UserRemoteSource> userRemoteSourceProvider, Provider<InfoRemoteSource> infoRemoteSourceProvider, Provider<CatalogRemoteSource> catalogRemoteSourceProvider, Provider<GeoRemoteSource> geoRemoteSourceProvider) {
    this.appCacheProvider = appCacheProvider;
    this.clientInfoProvider = clientInfoProvider;
    this.userMapperProvider = userMapperProvider;
    this.infoPageMapperProvider = infoPageMapperProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.bonusProgramMapperProvider = bonusProgramMapperProvider;
    this.userRemoteSourceProvider = userRemoteSourceProvider;
    this.infoRemoteSourceProvider = infoRemoteSourceProvider;
    this.catalogRemoteSourceProvider = catalogRemoteSourceProvider;
    this.geoRemoteSourceProvider = geoRemoteSourceProvider;
  }

  public static UserRepositoryFactory create(Provider<AppCache> appCacheProvider, Provider<ClientInfo> clientInfoProvider, Provider<UserMapper> userMapperProvider, Provider<InfoPageMapper> infoPageMapperProvider, Provider<GeoMapper> geoMapperProvider, Provider<OrderApi> ordersRepositoryProvider, Provider<BonusProgramMapper> bonusProgramMapperProvider, Provider<UserRemoteSource> userRemoteSourceProvider, Provider<InfoRemoteSource> infoRemoteSourceProvider, Provider<CatalogRemoteSource> catalogRemoteSourceProvider, Provider<GeoRemoteSource> geoRemoteSourceProvider) {
    return new UserRepositoryFactory(appCacheProvider, clientInfoProvider, userMapperProvider, infoPageMapperProvider, geoMapperProvider, ordersRepositoryProvider, bonusProgramMapperProvider, userRemoteSourceProvider, infoRemoteSourceProvider, catalogRemoteSourceProvider, geoRemoteSourceProvider);
  }

  @Override
  public UserRepository get() {
    // The eleven get() calls run left to right; if one throws, the later providers are never asked
    // and no repository is returned. Adding a dependency means changing the field list, the
    // constructor, create and this call together.
    return new UserRepository(appCacheProvider.get(), clientInfoProvider.get(), userMapperProvider.get(), infoPageMapperProvider.get(), geoMapperProvider.get(), ordersRepositoryProvider.get(), bonusProgramMapperProvider.get(), userRemoteSourceProvider.get(), infoRemoteSourceProvider.get(), catalogRemoteSourceProvider.get(), geoRemoteSourceProvider.get());
  }
}
