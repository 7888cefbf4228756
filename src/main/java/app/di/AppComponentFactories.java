/*
 * Builds the application's object graph from one Context. AppComponentFactory checks the context
 * and constructs AppComponentImpl, whose constructor runs initialize to wire every field.
 * initialize chains factories in dependency order, so each provider is assigned before any later
 * factory that takes it; the network stack (client info, connectivity, HTTP client, Gson, logging)
 * comes first because every remote source except the config one is created from apiClient.
 * DoubleCheck fields yield one shared instance per component, SingleCheck fields cache too, and
 * bare factories are passed as they are. The public accessors read these fields, except the banner
 * and config ones, which construct fresh objects on each call.
 */
package app.di;

import android.content.Context;

import api.ApiClient;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;

import cart.CartEntryMapper;
import cart.CartEntryMapperFactory;
import cart.CartMapper;
import cart.CartMapperFactory;

import cartdata.OrdersFeedSource;
import cartdata.OrdersFeedSourceFactory;

import catalog.CatalogItemMapper;
import catalog.CatalogItemMapperFactory;
import catalog.CatalogMapper;
import catalog.CatalogMapperFactory;
import catalog.CatalogState;
import catalog.CatalogStateFactory;

import app.citydata.CityRepositoryHolder;
import cities.CityRepositoryHolderFactory;

import com.google.gson.Gson;

import config.ConfigRepositoryImpl;

import app.api.AppSettings;

import app.cart.repository.BannerRepository;
import app.api.OrderApi;
import app.api.OrderCartApi;
import app.api.CatalogApi;
import app.api.ChatApi;
import app.api.GeoApi;
import app.api.CityApi;
import domain.OrderRepository;
import app.cart.repository.UserRepository;

import javax.inject.Provider;

import interceptor.Connectivity;
import interceptor.ConnectivityFactory;
import interceptor.ConnectivityInterceptor;
import interceptor.ConnectivityInterceptorFactory;

import location.GeoSource;
import location.GeoSourceFactory;

import logging.LoggingInterceptor;
import logging.LoggingInterceptorFactory;

import mapper.AddressMapper;
import mapper.AddressMapperFactory;
import mapper.BannerMapper;
import mapper.BannerMapperFactory;
import mapper.CartItemMapper;
import mapper.CartItemMapperFactory;
import mapper.WorkTimeMapper;
import mapper.WorkTimeMapperFactory;
import mapper.CourierMapper;
import mapper.CourierMapperFactory;
import mapper.DeliveryInfoMapper;
import mapper.DeliveryInfoMapperFactory;
import mapper.DeliveryMapper;
import mapper.DeliveryMapperFactory;
import mapper.GeoMapper;
import mapper.GeoMapperFactory;
import mapper.GiftsMapper;
import mapper.GiftsMapperFactory;
import mapper.NamesMapper;
import mapper.NamesMapperFactory;
import mapper.UserMapper;
import mapper.UserMapperFactory;
import mapper.ProductMapper;
import mapper.ProductMapperFactory;
import mapper.BonusProgramMapper;
import mapper.BonusProgramMapperFactory;
import mapper.RegionMapper;
import mapper.RegionMapperFactory;
import mapper.OrderMapper;
import mapper.OrderMapperFactory;
import mapping.ChatMapper;
import mapper.ChatMapperFactory;
import mapper.InfoPageMapper;
import mapper.InfoPageMapperFactory;

import network.ApiClientFactory;
import network.ConfigApiProvider;
import network.GsonFactory;
import network.HttpClientFactory;

import okhttp3.OkHttpClient;

import preferences.ClientInfoFactory;
import preferences.SettingsStoreFactory;

import remote.OrdersRemoteSource;
import remote.OrdersRemoteSourceFactory;
import remote.CartRemoteSource;
import remote.CartRemoteSourceFactory;
import remote.CatalogRemoteSource;
import remote.CatalogRemoteSourceFactory;
import remote.ChatRemoteSourceFactory;
import remote.ConfigRemoteSource;
import remote.GeoRemoteSource;
import remote.GeoRemoteSourceFactory;
import remote.InfoRemoteSource;
import remote.InfoRemoteSourceFactory;
import remote.UserRemoteSource;
import remote.UserRemoteSourceFactory;

import repository.OrdersRepositoryImpl;
import repository.OrdersRepositoryImplFactory;
import app.cart.repository.CartRepositoryImpl;
import repository.CartRepositoryImplFactory;
import repository.CatalogRepositoryImpl;
import repository.CatalogRepositoryImplFactory;
import repository.ChatRepositoryFactory;
import app.cart.repository.CourierGeoService;
import repository.CourierGeoServiceFactory;
import app.cart.repository.GeoRepositoryImpl;
import repository.GeoRepositoryImplFactory;
import repository.OrderRepositoryImpl;
import repository.OrderRepositoryImplFactory;
import repository.UserRepositoryFactory;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.data.db.AppDatabase;
import ru.obterel.android.data.db.city.CityMapperFactory;
import ru.obterel.android.data.db.department.DepartmentMapper;
import ru.obterel.android.data.db.department.DepartmentMapperFactory;

import app.provider.HolderProvider;

import services.AppService;

import settings.ClientInfo;
import settings.SettingsStore;

import app.websocket.SocketManager;
import socket.SocketManagerFactory;

import catalog.CatalogProvider;
import storage.CatalogProviderFactory;

public final class AppComponentFactories {
  /**
   * Each call returns a new factory, and each build makes an independent graph with its own
   * DoubleCheck instances.
   */
  public static AppComponent.Factory create() {
    return new AppComponentFactory();
  }

  private static final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent build(Context applicationContext) {
      // A null context throws NullPointerException here, before any provider is wired around it.
      Preconditions.checkNotNull(applicationContext);
      return new AppComponentImpl(applicationContext);
    }
  }

  /**
   * The provider fields are not final because initialize assigns them after construction; most
   * accessors below just call get on one of them.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AppDatabase> appDatabase;

    private Provider<DepartmentMapper> departmentMapper;

    private Provider<CityRepositoryHolder> cityRepository;

    private Provider<GeoRemoteSource> geoRemoteSource;

    private Provider<NamesMapper> namesMapper;

    private Provider<AddressMapper> addressMapper;

    private Provider<WorkTimeMapper> workTimeMapper;

    private Provider<DeliveryMapper> deliveryMapper;

    private Provider<DeliveryInfoMapper> deliveryInfoMapper;

    private Provider<GeoRepositoryImpl> geoRepository;

    private Provider<GeoSource> geoSource;

    private Provider<CourierMapper> courierMapper;

    private Provider<CourierGeoService> courierRepository;

    /**
     * Two different ChatRepository types are in play: this field holds app.chat.ChatRepository,
     * while chatRepository holds app.cart.repository.ChatRepository, so the names are fully
     * qualified.
     */
    private Provider<app.chat.ChatRepository> chatRemoteSource;

    private Provider<ChatMapper> chatMapper;

    private Provider<app.cart.repository.ChatRepository> chatRepository;

    private Provider<SocketManager> socketManager;

    private Provider<OrderMapper> orderMapper;

    private Provider<OrdersFeedSource> ordersFeedSource;

    private Provider<OrdersRemoteSource> ordersRemoteSource;

    private Provider<OrdersRepositoryImpl> ordersRepository;

    private Provider<InfoRemoteSource> infoRemoteSource;

    private Provider<CartItemMapper> cartItemMapper;

    private Provider<OrderRepositoryImpl> orderRepository;

    private Provider<UserMapper> userMapper;

    private Provider<InfoPageMapper> infoPageMapper;

    private Provider<BonusProgramMapper> bonusProgramMapper;

    /**
     * An InstanceFactory over the constructor's Context, so every get returns that same object;
     * settingsStore, clientInfo, appCache, appDatabase, geoSource and cartRepository all read it.
     */
    private Provider<Context> applicationContext;

    private Provider<UserRemoteSource> userRemoteSource;

    private Provider<SettingsStore> settingsStore;

    private Provider<UserRepository> userRepository;

    private Provider<ClientInfo> clientInfo;

    private Provider<AppService> appService;

    private Provider<Connectivity> connectivity;

    private Provider<ConnectivityInterceptor> connectivityInterceptor;

    private Provider<OkHttpClient> httpClient;

    private Provider<Gson> gson;

    private Provider<LoggingInterceptor> loggingInterceptor;

    private Provider<ApiClient> apiClient;

    private Provider<BannerMapper> bannerMapper;

    private Provider<AppCache> appCache;

    private Provider<GeoMapper> geoMapper;

    private Provider<ProductMapper> productMapper;

    private Provider<RegionMapper> regionMapper;

    private Provider<CartEntryMapper> cartEntryMapper;

    private Provider<CartMapper> cartMapper;

    private Provider<CatalogItemMapper> catalogItemMapper;

    private Provider<CatalogState> catalogState;

    private Provider<CatalogMapper> catalogMapper;

    private Provider<GiftsMapper> giftsMapper;

    private Provider<CartRemoteSource> cartRemoteSource;

    private Provider<CartRepositoryImpl> cartRepository;

    private Provider<CatalogProvider> localStorage;

    private Provider<CatalogRemoteSource> catalogRemoteSource;

    private Provider<CatalogRepositoryImpl> catalogRepository;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Builds a new BannerRepository on every call with a fresh InfoRemoteSource, while the banner
     * mapper and cache come from the component's shared providers.
     */
    private BannerRepository createBannerRepository() {
      return new BannerRepository(createInfoRemoteSource(), bannerMapper.get(), appCache.get());
    }

    /**
     * Constructed directly rather than through the infoRemoteSource field, so each banner
     * repository gets its own instance over the shared apiClient and connectivity.
     */
    private InfoRemoteSource createInfoRemoteSource() {
      return new InfoRemoteSource(apiClient.get(), connectivity.get());
    }

    /**
     * Each factory captures the provider reference it is given at creation, so a field read before
     * its own assignment would be passed as null; the statement order below is the dependency
     * order and must be kept when adding bindings.
     */
    private void initialize(final Context applicationContextParam) {
      // Three fields are set in one statement: applicationContext inside the innermost argument,
      // settingsStore from it, then clientInfo from both. DoubleCheck makes one ClientInfo shared
      // by the HTTP client, logging, apiClient and the user repository.
      clientInfo = DoubleCheck.provider(ClientInfoFactory.create(settingsStore = SettingsStoreFactory.create(applicationContext = InstanceFactory.create(applicationContextParam)), applicationContext));
      // The chained assignment keeps connectivityInterceptor and connectivity as fields while the
      // raw local lets the next line pass the interceptor. Connectivity is DoubleCheck-wrapped, so
      // the interceptor and both info remote source paths share one instance.
      Provider connectivityInterceptorProvider = connectivityInterceptor = DoubleCheck.provider(ConnectivityInterceptorFactory.create(connectivity = DoubleCheck.provider(ConnectivityFactory.create())));
      // Takes the clientInfo and interceptor providers, so both must exist by now; DoubleCheck
      // gives one OkHttpClient per component.
      httpClient = DoubleCheck.provider(HttpClientFactory.create(clientInfo, connectivityInterceptorProvider));
      gson = DoubleCheck.provider(GsonFactory.create());
      Provider loggingInterceptorProvider = loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory.create(clientInfo));
      // Gathers the HTTP client, Gson, logging interceptor and client info; the cart, catalog,
      // geo, chat, orders, info and user remote sources are all created from it, so it must
      // precede them.
      apiClient = DoubleCheck.provider(ApiClientFactory.create(httpClient, gson, loggingInterceptorProvider, clientInfo));
      // Mappers without dependencies use SingleCheck, which caches the first instance but does not
      // lock like DoubleCheck, so concurrent first calls may each build one.
      bannerMapper = SingleCheck.provider(BannerMapperFactory.create());
      // The most widely shared binding: cartRepository, localStorage, catalogRepository,
      // geoRepository, chatRepository, orderRepository, userRepository and every banner repository
      // receive this same cached cache.
      appCache = DoubleCheck.provider(AppCacheProvider.create(applicationContext));
      geoMapper = SingleCheck.provider(GeoMapperFactory.create());
      productMapper = SingleCheck.provider(ProductMapperFactory.create());
      regionMapper = SingleCheck.provider(RegionMapperFactory.create());
      Provider cartEntryMapperProvider = cartEntryMapper = SingleCheck.provider(CartEntryMapperFactory.create());
      // Needs the geo, product, region and cart entry mappers, which is why those four are
      // assigned just above.
      cartMapper = SingleCheck.provider(CartMapperFactory.create(geoMapper, productMapper, regionMapper, cartEntryMapperProvider));
      catalogItemMapper = SingleCheck.provider(CatalogItemMapperFactory.create(productMapper));
      Provider catalogStateProvider = catalogState = SingleCheck.provider(CatalogStateFactory.create());
      // Shares the catalogItemMapper and catalogState providers with catalogRepository below, so
      // both see the same cached instances.
      catalogMapper = SingleCheck.provider(CatalogMapperFactory.create(catalogItemMapper, catalogStateProvider));
      giftsMapper = SingleCheck.provider(GiftsMapperFactory.create());
      // The remote sources are stored as bare factories without a provider wrapper.
      cartRemoteSource = CartRemoteSourceFactory.create(apiClient);
      // Built once per component from the four mappers, appCache, applicationContext and the
      // remote source, plus HolderProvider.getInstance() taken straight from that class instead of
      // from a field.
      cartRepository = DoubleCheck.provider(CartRepositoryImplFactory.create(HolderProvider.getInstance(), cartMapper, catalogMapper, geoMapper, giftsMapper, appCache, applicationContext, cartRemoteSource));
      localStorage = DoubleCheck.provider(CatalogProviderFactory.create(appCache));
      // The catalogRemoteSource field receives the factory, and the cast recovers its concrete
      // type so the next line can pass it; userRepository later takes the same object through the
      // field.
      CatalogRemoteSourceFactory catalogRemoteSourceFactory = (CatalogRemoteSourceFactory) (catalogRemoteSource = CatalogRemoteSourceFactory.create(apiClient));
      catalogRepository = DoubleCheck.provider(CatalogRepositoryImplFactory.create(localStorage, catalogItemMapper, catalogState, catalogMapper, catalogRemoteSourceFactory, appCache));
      // The database and department mapper are DoubleCheck-wrapped, so cityRepository works on one
      // database per component; CityMapperFactory is created inline and kept in no field.
      appDatabase = DoubleCheck.provider(AppDatabaseProvider.create(applicationContext));
      departmentMapper = DoubleCheck.provider(DepartmentMapperFactory.create());
      cityRepository = DoubleCheck.provider(CityRepositoryHolderFactory.create(appDatabase, CityMapperFactory.create(), departmentMapper));
      // A bare factory handed to geoRepository, courierRepository and userRepository.
      geoRemoteSource = GeoRemoteSourceFactory.create(apiClient);
      // namesMapper is assigned inside this argument and reused by deliveryInfoMapper two lines
      // down. Moving that line above this one would pass null.
      addressMapper = SingleCheck.provider(AddressMapperFactory.create(namesMapper = SingleCheck.provider(NamesMapperFactory.create())));
      // workTimeMapper is assigned here and is also needed later by orderMapper.
      Provider deliveryMapperProvider = deliveryMapper = SingleCheck.provider(DeliveryMapperFactory.create(workTimeMapper = SingleCheck.provider(WorkTimeMapperFactory.create())));
      // The combined delivery info mapper is what geoRepository receives on the next line,
      // together with the city repository, remote source and cache.
      Provider deliveryInfoMapperProvider = deliveryInfoMapper = SingleCheck.provider(DeliveryInfoMapperFactory.create(addressMapper, namesMapper, deliveryMapperProvider));
      geoRepository = DoubleCheck.provider(GeoRepositoryImplFactory.create(cityRepository, geoRemoteSource, deliveryInfoMapperProvider, appCache));
      // Reads only the context; courierRepository then pairs it with the remote geo source and the
      // geo and courier mappers.
      geoSource = DoubleCheck.provider(GeoSourceFactory.create(applicationContext));
      Provider courierMapperProvider = courierMapper = SingleCheck.provider(CourierMapperFactory.create());
      courierRepository = DoubleCheck.provider(CourierGeoServiceFactory.create(geoRemoteSource, geoSource, geoMapper, courierMapperProvider));
      chatRemoteSource = ChatRemoteSourceFactory.create(apiClient);
      Provider chatMapperProvider = chatMapper = SingleCheck.provider(ChatMapperFactory.create());
      // Built once per component from the bare remote-source factory, the cached chat mapper and
      // appCache.
      chatRepository = DoubleCheck.provider(ChatRepositoryFactory.create(chatRemoteSource, chatMapperProvider, appCache));
      // Takes only Gson, the same DoubleCheck instance that apiClient uses.
      socketManager = DoubleCheck.provider(SocketManagerFactory.create(gson));
      // Also reuses geoMapper, productMapper and cartMapper from the cart section, so it must come
      // after those as well.
      Provider orderMapperProvider = orderMapper = SingleCheck.provider(OrderMapperFactory.create(geoMapper, productMapper, workTimeMapper, cartMapper));
      // socketManager and orderMapper must both be assigned before this line.
      ordersFeedSource = DoubleCheck.provider(OrdersFeedSourceFactory.create(socketManager, orderMapperProvider));
      // Same pattern as the catalog source: the field keeps the factory and the cast gives the
      // next line its concrete type.
      OrdersRemoteSourceFactory ordersRemoteSourceFactory = (OrdersRemoteSourceFactory) (ordersRemoteSource = OrdersRemoteSourceFactory.create(apiClient));
      // The orderMapper field holds the same provider as orderMapperProvider.
      ordersRepository = DoubleCheck.provider(OrdersRepositoryImplFactory.create(ordersFeedSource, orderMapper, ordersRemoteSourceFactory));
      // A bare factory over the shared connectivity, taken by orderRepository and userRepository;
      // bannerRepository builds its own instance through createInfoRemoteSource instead.
      infoRemoteSource = InfoRemoteSourceFactory.create(apiClient, connectivity);
      Provider cartItemMapperProvider = cartItemMapper = SingleCheck.provider(CartItemMapperFactory.create());
      orderRepository = DoubleCheck.provider(OrderRepositoryImplFactory.create(infoRemoteSource, cartItemMapperProvider, appCache));
      // Depends on regionMapper, the same cached provider cartMapper uses.
      userMapper = SingleCheck.provider(UserMapperFactory.create(regionMapper));
      infoPageMapper = SingleCheck.provider(InfoPageMapperFactory.create());
      bonusProgramMapper = SingleCheck.provider(BonusProgramMapperFactory.create());
      // Same cast pattern as the catalog and orders sources.
      UserRemoteSourceFactory userRemoteSourceFactory = (UserRemoteSourceFactory) (userRemoteSource = UserRemoteSourceFactory.create(apiClient));
      // Comes after every provider it takes, including ordersRepository and the catalog, geo,
      // info and user remote sources.
      userRepository = DoubleCheck.provider(UserRepositoryFactory.create(appCache, clientInfo, userMapper, infoPageMapper, geoMapper, (Provider) ordersRepository, bonusProgramMapper, userRemoteSourceFactory, infoRemoteSource, catalogRemoteSource, geoRemoteSource));
      // ServiceProvider.create returns one shared factory, and DoubleCheck then keeps one
      // AppService per component.
      appService = DoubleCheck.provider(ServiceProvider.create());
    }

    /**
     * Not cached and not built on apiClient: each call makes a new source over whatever
     * ConfigApiProvider.provide returns.
     */
    private ConfigRemoteSource createConfigRemoteSource() {
      return new ConfigRemoteSource(ConfigApiProvider.provide());
    }

    /**
     * Each configRepository call therefore gets a fresh repository and remote source.
     */
    private ConfigRepositoryImpl createConfigRepository() {
      return new ConfigRepositoryImpl(createConfigRemoteSource());
    }

    /**
     * A new BannerRepository per call, unlike the cached repositories returned by the other
     * accessors.
     */
    @Override
    public BannerRepository bannerRepository() {
      return createBannerRepository();
    }

    /**
     * The declared return type is an interface, so callers see CityApi although the object is the
     * shared GeoRepositoryImpl.
     */
    @Override
    public CityApi geoRepository() {
      return geoRepository.get();
    }

    @Override
    public OrderRepository orderRepository() {
      return orderRepository.get();
    }

    @Override
    public AppService appService() {
      return appService.get();
    }

    /**
     * Returns the shared CourierGeoService under its GeoApi type.
     */
    @Override
    public GeoApi courierRepository() {
      return courierRepository.get();
    }

    @Override
    public CatalogApi catalogRepository() {
      return catalogRepository.get();
    }

    @Override
    public AppSettings configRepository() {
      return createConfigRepository();
    }

    @Override
    public ChatApi chatRepository() {
      return chatRepository.get();
    }

    @Override
    public OrderApi ordersRepository() {
      return ordersRepository.get();
    }

    @Override
    public ClientInfo clientInfo() {
      return clientInfo.get();
    }

    @Override
    public OrderCartApi cartRepository() {
      return cartRepository.get();
    }

    @Override
    public UserRepository userRepository() {
      return userRepository.get();
    }

    @Override
    public AppCache appCache() {
      return appCache.get();
    }

    /**
     * Private, so AppComponentFactory.build is the only way in; no DoubleCheck or SingleCheck
     * binding builds its object until an accessor first calls get.
     */
    private AppComponentImpl(Context applicationContextParam) {
      initialize(applicationContextParam);
    }
  }
}
