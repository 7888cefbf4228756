package app.di;

import android.content.Context;

import api.ApiClient;

import binding.InstanceProviders;
import binding.NullChecks;
import binding.ReusableProviders;
import binding.ScopedProviders;

import cart.CartEntryMapper;
import cart.CartEntryMapperFactory;
import cart.CartMapper;
import cart.CartMapperFactory;

import cartdata.CartSource;
import cartdata.CartSourceFactory;

import catalog.CatalogItemMapper;
import catalog.CatalogItemMapperFactory;
import catalog.CatalogMapper;
import catalog.CatalogMapperFactory;
import catalog.CatalogState;
import catalog.CatalogStateFactory;

import cities.CityRepository;
import cities.CityRepositoryFactory;

import com.google.gson.Gson;

import config.ConfigRepositoryImpl;

import configuration.ConfigRepository;

import app.cart.repository.BannerRepository;
import domain.CartInfoRepository;
import domain.CartRepository;
import domain.CatalogRepository;
import domain.ChatRepository;
import domain.CourierRepository;
import domain.GeoRepository;
import domain.OrderRepository;
import app.cart.repository.UserRepository;

import inject.ValueProvider;

import interceptor.Connectivity;
import interceptor.ConnectivityFactory;
import interceptor.TokenInterceptor;
import interceptor.TokenInterceptorFactory;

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
import mapper.ContactMapper;
import mapper.ContactMapperFactory;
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
import mapper.InfoPageMapper;
import mapper.InfoPageMapperFactory;
import mapper.OrderMapper;
import mapper.OrderMapperFactory;
import mapper.ProductMapper;
import mapper.ProductMapperFactory;
import mapper.PromoMapper;
import mapper.PromoMapperFactory;
import mapper.RegionMapper;
import mapper.RegionMapperFactory;
import mapper.SearchMapper;
import mapper.SearchMapperFactory;
import mapper.SessionMapper;
import mapper.SessionMapperFactory;
import mapper.ShopMapper;
import mapper.ShopMapperFactory;

import network.ApiClientFactory;
import network.ConfigApiProvider;
import network.GsonFactory;
import network.HttpClientFactory;

import okhttp3.OkHttpClient;

import preferences.ClientInfoFactory;
import preferences.SettingsStoreFactory;

import remote.CartInfoRemoteSource;
import remote.CartInfoRemoteSourceFactory;
import remote.CartRemoteSource;
import remote.CartRemoteSourceFactory;
import remote.CatalogRemoteSource;
import remote.CatalogRemoteSourceFactory;
import remote.ChatRemoteSource;
import remote.ChatRemoteSourceFactory;
import remote.ConfigRemoteSource;
import remote.GeoRemoteSource;
import remote.GeoRemoteSourceFactory;
import remote.InfoRemoteSource;
import remote.InfoRemoteSourceFactory;
import remote.UserRemoteSource;
import remote.UserRemoteSourceFactory;

import repository.BannerRepositoryImpl;
import repository.CartInfoRepositoryImpl;
import repository.CartInfoRepositoryImplFactory;
import app.cart.repository.CartRepositoryImpl;
import repository.CartRepositoryImplFactory;
import repository.CatalogRepositoryImpl;
import repository.CatalogRepositoryImplFactory;
import repository.ChatRepositoryImpl;
import repository.ChatRepositoryImplFactory;
import repository.CourierRepositoryImpl;
import repository.CourierRepositoryImplFactory;
import app.cart.repository.GeoRepositoryImpl;
import repository.GeoRepositoryImplFactory;
import repository.OrderRepositoryImpl;
import repository.OrderRepositoryImplFactory;
import repository.UserRepositoryImpl;
import repository.UserRepositoryImplFactory;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.data.db.AppDatabase;
import ru.obterel.android.data.db.city.CityMapperFactory;
import ru.obterel.android.data.db.department.DepartmentMapper;
import ru.obterel.android.data.db.department.DepartmentMapperFactory;

import rules.CartRulesFactory;

import services.AppService;

import settings.ClientInfo;
import settings.SettingsStore;

import app.websocket.SocketManager;
import socket.SocketManagerFactory;

import storage.LocalStorage;
import storage.LocalStorageFactory;

/**
 * Each call returns a new factory. Each build() call then yields a separate component with its own
 * providers.
 */
public final class AppComponentFactories {
  public static AppComponent.Factory create() {
    return new AppComponentFactory();
  }

  private static final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent build(Context applicationContext) {
      // The context is checked before any provider is built.
      NullChecks.checkNotNull(applicationContext);
      return new AppComponentImpl(applicationContext);
    }
  }

  /**
   * One provider field per binding, all assigned in initialize(). Some fields hold wrappers from
   * ScopedProviders or ReusableProviders, and others hold bare factories.
   */
  private static final class AppComponentImpl implements AppComponent {
    private ValueProvider<AppDatabase> appDatabase;

    private ValueProvider<DepartmentMapper> departmentMapper;

    private ValueProvider<CityRepository> cityRepository;

    private ValueProvider<GeoRemoteSource> geoRemoteSource;

    private ValueProvider<InfoPageMapper> infoPageMapper;

    private ValueProvider<AddressMapper> addressMapper;

    private ValueProvider<ContactMapper> contactMapper;

    private ValueProvider<DeliveryMapper> deliveryMapper;

    private ValueProvider<DeliveryInfoMapper> deliveryInfoMapper;

    private ValueProvider<GeoRepositoryImpl> geoRepository;

    private ValueProvider<GeoSource> geoSource;

    private ValueProvider<CourierMapper> courierMapper;

    private ValueProvider<CourierRepositoryImpl> courierRepository;

    private ValueProvider<ChatRemoteSource> chatRemoteSource;

    private ValueProvider<SessionMapper> sessionMapper;

    private ValueProvider<ChatRepositoryImpl> chatRepository;

    private ValueProvider<SocketManager> socketManager;

    private ValueProvider<SearchMapper> searchMapper;

    private ValueProvider<CartSource> cartSource;

    private ValueProvider<CartInfoRemoteSource> cartInfoRemoteSource;

    private ValueProvider<CartInfoRepositoryImpl> cartInfoRepository;

    private ValueProvider<InfoRemoteSource> infoRemoteSource;

    private ValueProvider<CartItemMapper> cartItemMapper;

    private ValueProvider<OrderRepositoryImpl> orderRepository;

    private ValueProvider<OrderMapper> orderMapper;

    private ValueProvider<ShopMapper> shopMapper;

    private ValueProvider<PromoMapper> promoMapper;

    private ValueProvider<Context> applicationContext;

    private ValueProvider<UserRemoteSource> userRemoteSource;

    private ValueProvider<SettingsStore> settingsStore;

    private ValueProvider<UserRepositoryImpl> userRepository;

    private ValueProvider<ClientInfo> clientInfo;

    private ValueProvider<AppService> appService;

    private ValueProvider<Connectivity> connectivity;

    private ValueProvider<TokenInterceptor> tokenInterceptor;

    private ValueProvider<OkHttpClient> httpClient;

    private ValueProvider<Gson> gson;

    private ValueProvider<LoggingInterceptor> loggingInterceptor;

    private ValueProvider<ApiClient> apiClient;

    private ValueProvider<BannerMapper> bannerMapper;

    private ValueProvider<AppCache> appCache;

    private ValueProvider<GeoMapper> geoMapper;

    private ValueProvider<ProductMapper> productMapper;

    private ValueProvider<RegionMapper> regionMapper;

    private ValueProvider<CartEntryMapper> cartEntryMapper;

    private ValueProvider<CartMapper> cartMapper;

    private ValueProvider<CatalogItemMapper> catalogItemMapper;

    private ValueProvider<CatalogState> catalogState;

    private ValueProvider<CatalogMapper> catalogMapper;

    private ValueProvider<GiftsMapper> giftsMapper;

    private ValueProvider<CartRemoteSource> cartRemoteSource;

    private ValueProvider<CartRepositoryImpl> cartRepository;

    private ValueProvider<LocalStorage> localStorage;

    private ValueProvider<CatalogRemoteSource> catalogRemoteSource;

    private ValueProvider<CatalogRepositoryImpl> catalogRepository;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Not kept in a field. Each call builds a new BannerRepository around a new InfoRemoteSource,
     * while the mapper and cache come from the providers.
     */
    private BannerRepositoryImpl createBannerRepository() {
      return new BannerRepositoryImpl(createInfoRemoteSource(), bannerMapper.get(), appCache.get());
    }

    /**
     * A new instance per call, separate from the object held by the infoRemoteSource field.
     */
    private InfoRemoteSource createInfoRemoteSource() {
      return new InfoRemoteSource(apiClient.get(), connectivity.get());
    }

    /**
     * Order matters. Each factory receives the current value of a field, so a field that is still
     * null at that point would be captured as null. Every dependency must be assigned on an
     * earlier line or inside an earlier argument.
     */
    private void initialize(final Context applicationContextParam) {
      // The nested assignments set applicationContext and settingsStore inline. ClientInfoFactory
      // gets the same applicationContext provider, and later factories reuse it too.
      clientInfo = ScopedProviders.provider(ClientInfoFactory.create(settingsStore = SettingsStoreFactory.create(applicationContext = InstanceProviders.create(applicationContextParam)), applicationContext));
      // The raw-typed local and the field hold one provider object. connectivity is assigned here
      // as well and is used again by infoRemoteSource.
      ValueProvider tokenInterceptorProvider = tokenInterceptor = ScopedProviders.provider(TokenInterceptorFactory.create(connectivity = ScopedProviders.provider(ConnectivityFactory.create())));
      // Needs clientInfo and the token interceptor, both assigned above.
      httpClient = ScopedProviders.provider(HttpClientFactory.create(clientInfo, tokenInterceptorProvider));
      gson = ScopedProviders.provider(GsonFactory.create());
      ValueProvider loggingInterceptorProvider = loggingInterceptor = ScopedProviders.provider(LoggingInterceptorFactory.create(clientInfo));
      // Needs httpClient, gson, loggingInterceptor and clientInfo, so all four must be assigned
      // first.
      apiClient = ScopedProviders.provider(ApiClientFactory.create(httpClient, gson, loggingInterceptorProvider, clientInfo));
      bannerMapper = ReusableProviders.provider(BannerMapperFactory.create());
      appCache = ScopedProviders.provider(AppCacheProvider.create(applicationContext));
      geoMapper = ReusableProviders.provider(GeoMapperFactory.create());
      productMapper = ReusableProviders.provider(ProductMapperFactory.create());
      regionMapper = ReusableProviders.provider(RegionMapperFactory.create());
      ValueProvider cartEntryMapperProvider = cartEntryMapper = ReusableProviders.provider(CartEntryMapperFactory.create());
      cartMapper = ReusableProviders.provider(CartMapperFactory.create(geoMapper, productMapper, regionMapper, cartEntryMapperProvider));
      catalogItemMapper = ReusableProviders.provider(CatalogItemMapperFactory.create(productMapper));
      ValueProvider catalogStateProvider = catalogState = ReusableProviders.provider(CatalogStateFactory.create());
      catalogMapper = ReusableProviders.provider(CatalogMapperFactory.create(catalogItemMapper, catalogStateProvider));
      giftsMapper = ReusableProviders.provider(GiftsMapperFactory.create());
      // The remote sources are stored as bare factories without a provider wrapper. The raw casts
      // let them pass as ValueProvider arguments.
      cartRemoteSource = CartRemoteSourceFactory.create((ValueProvider) apiClient);
      cartRepository = ScopedProviders.provider(CartRepositoryImplFactory.create(CartRulesFactory.create(), cartMapper, catalogMapper, geoMapper, giftsMapper, appCache, applicationContext, (ValueProvider) cartRemoteSource));
      localStorage = ScopedProviders.provider(LocalStorageFactory.create(appCache));
      // The field and the typed local name the same factory object.
      CatalogRemoteSourceFactory catalogRemoteSourceFactory = (CatalogRemoteSourceFactory) (catalogRemoteSource = CatalogRemoteSourceFactory.create((ValueProvider) apiClient));
      catalogRepository = ScopedProviders.provider(CatalogRepositoryImplFactory.create(localStorage, catalogItemMapper, catalogState, catalogMapper, (ValueProvider) catalogRemoteSourceFactory, appCache));
      // Must be assigned before cityRepository, which takes it two lines down.
      appDatabase = ScopedProviders.provider(AppDatabaseProvider.create(applicationContext));
      departmentMapper = ScopedProviders.provider(DepartmentMapperFactory.create());
      cityRepository = ScopedProviders.provider(CityRepositoryFactory.create(appDatabase, CityMapperFactory.create(), departmentMapper));
      geoRemoteSource = GeoRemoteSourceFactory.create((ValueProvider) apiClient);
      // infoPageMapper is assigned inside this argument and reused by deliveryInfoMapper two lines
      // down. Moving that line above this one would pass null.
      addressMapper = ReusableProviders.provider(AddressMapperFactory.create(infoPageMapper = ReusableProviders.provider(InfoPageMapperFactory.create())));
      // contactMapper is assigned here and is also needed later by searchMapper.
      ValueProvider deliveryMapperProvider = deliveryMapper = ReusableProviders.provider(DeliveryMapperFactory.create(contactMapper = ReusableProviders.provider(ContactMapperFactory.create())));
      ValueProvider deliveryInfoMapperProvider = deliveryInfoMapper = ReusableProviders.provider(DeliveryInfoMapperFactory.create(addressMapper, infoPageMapper, deliveryMapperProvider));
      // Needs cityRepository, geoRemoteSource, deliveryInfoMapper and appCache, all assigned
      // above.
      geoRepository = ScopedProviders.provider(GeoRepositoryImplFactory.create(cityRepository, (ValueProvider) geoRemoteSource, deliveryInfoMapperProvider, appCache));
      geoSource = ScopedProviders.provider(GeoSourceFactory.create(applicationContext));
      ValueProvider courierMapperProvider = courierMapper = ReusableProviders.provider(CourierMapperFactory.create());
      courierRepository = ScopedProviders.provider(CourierRepositoryImplFactory.create((ValueProvider) geoRemoteSource, geoSource, geoMapper, courierMapperProvider));
      chatRemoteSource = ChatRemoteSourceFactory.create((ValueProvider) apiClient);
      ValueProvider sessionMapperProvider = sessionMapper = ReusableProviders.provider(SessionMapperFactory.create());
      chatRepository = ScopedProviders.provider(ChatRepositoryImplFactory.create((ValueProvider) chatRemoteSource, sessionMapperProvider, appCache));
      socketManager = ScopedProviders.provider(SocketManagerFactory.create(gson));
      ValueProvider searchMapperProvider = searchMapper = ReusableProviders.provider(SearchMapperFactory.create(geoMapper, productMapper, contactMapper, cartMapper));
      // socketManager and searchMapper must both be assigned before this line.
      cartSource = ScopedProviders.provider(CartSourceFactory.create(socketManager, searchMapperProvider));
      CartInfoRemoteSourceFactory cartInfoRemoteSourceFactory = (CartInfoRemoteSourceFactory) (cartInfoRemoteSource = CartInfoRemoteSourceFactory.create((ValueProvider) apiClient));
      // The searchMapper field holds the same provider as searchMapperProvider.
      cartInfoRepository = ScopedProviders.provider(CartInfoRepositoryImplFactory.create(cartSource, searchMapper, (ValueProvider) cartInfoRemoteSourceFactory));
      infoRemoteSource = InfoRemoteSourceFactory.create((ValueProvider) apiClient, connectivity);
      ValueProvider cartItemMapperProvider = cartItemMapper = ReusableProviders.provider(CartItemMapperFactory.create());
      orderRepository = ScopedProviders.provider(OrderRepositoryImplFactory.create((ValueProvider) infoRemoteSource, cartItemMapperProvider, appCache));
      orderMapper = ReusableProviders.provider(OrderMapperFactory.create(regionMapper));
      shopMapper = ReusableProviders.provider(ShopMapperFactory.create());
      promoMapper = ReusableProviders.provider(PromoMapperFactory.create());
      UserRemoteSourceFactory userRemoteSourceFactory = (UserRemoteSourceFactory) (userRemoteSource = UserRemoteSourceFactory.create((ValueProvider) apiClient));
      // Comes after every provider it takes, including cartInfoRepository and the catalog, geo,
      // info and user remote sources.
      userRepository = ScopedProviders.provider(UserRepositoryImplFactory.create(appCache, clientInfo, orderMapper, shopMapper, geoMapper, (ValueProvider) cartInfoRepository, promoMapper, (ValueProvider) userRemoteSourceFactory, (ValueProvider) infoRemoteSource, (ValueProvider) catalogRemoteSource, (ValueProvider) geoRemoteSource));
      appService = ScopedProviders.provider(ServiceProvider.create());
    }

    /**
     * Built outside the provider fields. Its API comes straight from ConfigApiProvider.provide().
     */
    private ConfigRemoteSource createConfigRemoteSource() {
      return new ConfigRemoteSource(ConfigApiProvider.provide());
    }

    private ConfigRepositoryImpl createConfigRepository() {
      return new ConfigRepositoryImpl(createConfigRemoteSource());
    }

    @Override
    public BannerRepository bannerRepository() {
      // A new repository on every call, unlike most accessors, which read a provider field.
      return createBannerRepository();
    }

    @Override
    public GeoRepository geoRepository() {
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

    @Override
    public CourierRepository courierRepository() {
      return courierRepository.get();
    }

    @Override
    public CatalogRepository catalogRepository() {
      return catalogRepository.get();
    }

    @Override
    public ConfigRepository configRepository() {
      // A new ConfigRepositoryImpl and remote source on every call.
      return createConfigRepository();
    }

    @Override
    public ChatRepository chatRepository() {
      return chatRepository.get();
    }

    @Override
    public CartInfoRepository cartInfoRepository() {
      return cartInfoRepository.get();
    }

    @Override
    public ClientInfo clientInfo() {
      return clientInfo.get();
    }

    @Override
    public CartRepository cartRepository() {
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

    private AppComponentImpl(Context applicationContextParam) {
      // All fields are assigned before the constructor returns, so the accessors never read a null
      // provider.
      initialize(applicationContextParam);
    }
  }
}
