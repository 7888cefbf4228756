/*
 * Assembles repositories from the app's generated factories, the way the app component does, all
 * aimed at one Backend. Providers wrapped in DoubleCheck build their object once per Graph, so
 * client info, connectivity, the API client and AppCache are shared by every repository made here.
 * Each factory method builds a fresh repository. The base URL is written to SettingsStore at
 * construction, before a test uses any repository.
 */
package repository

import android.content.Context
import app.api.OrderApi
import androidx.room.Room
import app.cart.repository.BannerRepository
import backend.Backend
import cities.CityRepositoryHolderFactory
import dagger.internal.DoubleCheck
import interceptor.ConnectivityFactory
import interceptor.ConnectivityInterceptorFactory
import javax.inject.Provider
import location.GeoSourceFactory
import logging.LoggingInterceptorFactory
import mapper.AddressMapperFactory
import mapper.BannerMapperFactory
import mapper.WorkTimeMapperFactory
import mapper.CourierMapperFactory
import mapper.DeliveryInfoMapperFactory
import mapper.DeliveryMapperFactory
import mapper.GeoMapperFactory
import mapper.NamesMapperFactory
import mapper.UserMapperFactory
import mapper.BonusProgramMapperFactory
import mapper.RegionMapperFactory
import mapper.InfoPageMapperFactory
import network.ApiClientFactory
import network.GsonFactory
import network.HttpClientFactory
import org.robolectric.RuntimeEnvironment
import preferences.ClientInfoFactory
import preferences.SettingsStoreFactory
import remote.CatalogRemoteSourceFactory
import remote.GeoRemoteSourceFactory
import remote.InfoRemoteSourceFactory
import remote.UserRemoteSourceFactory
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import ru.obterel.android.data.db.city.CityMapperFactory
import ru.obterel.android.data.db.department.DepartmentMapperFactory
import settings.SettingsStore

/** The user, geo and info part of the app graph, joined as AppComponentFactories joins it, against the backend. */
class Graph(backend: Backend) {
    val context: Context = RuntimeEnvironment.getApplication()
    private val contextProvider = Provider { context }
    /**
     * ClientInfo holds the token and device id that the tests read back. One instance serves the
     * HTTP client, the logging interceptor and the API client.
     */
    val clientInfo = DoubleCheck.provider(ClientInfoFactory.create(SettingsStoreFactory.create(contextProvider), contextProvider))
    private val connectivity = DoubleCheck.provider(ConnectivityFactory.create())
    val apiClient = DoubleCheck.provider(ApiClientFactory.create(
        DoubleCheck.provider(HttpClientFactory.create(clientInfo, ConnectivityInterceptorFactory.create(connectivity))),
        GsonFactory.create(), LoggingInterceptorFactory.create(clientInfo), clientInfo
    ))
    val appCache: Provider<AppCache> = DoubleCheck.provider(Provider { AppCache(context) })
    /**
     * allowMainThreadQueries lets blocking repository calls reach Room on the test thread.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val geoRemoteSource = GeoRemoteSourceFactory.create(apiClient)
    val infoRemoteSource = InfoRemoteSourceFactory.create(apiClient, connectivity)

    init {
        // init runs after the property initializers, but the DoubleCheck providers build nothing
        // until their first get. So the settings already hold the backend URL when the client is
        // first used.
        SettingsStore(context).baseUrl = backend.url
    }

    /**
     * One NamesMapper is handed both to the address mapper and to the delivery info mapper.
     */
    fun geoRepository() = NamesMapperFactory.create().let { namesMapper ->
        GeoRepositoryImplFactory.create(
            CityRepositoryHolderFactory.create({ db }, CityMapperFactory.create(), DepartmentMapperFactory.create()),
            geoRemoteSource,
            DeliveryInfoMapperFactory.create(AddressMapperFactory.create(namesMapper), namesMapper,
                DeliveryMapperFactory.create(WorkTimeMapperFactory.create())),
            appCache
        ).get()
    }

    /**
     * GeoSource reads location through the context provider, which here is the Robolectric
     * application.
     */
    fun courierRepository() = CourierGeoServiceFactory.create(
        geoRemoteSource, GeoSourceFactory.create(contextProvider), GeoMapperFactory.create(), CourierMapperFactory.create()
    ).get()

    /** As AppComponentFactories' createBannerRepository. */
    fun bannerRepository() = BannerRepository(infoRemoteSource.get(), BannerMapperFactory.create().get(), appCache.get())

    /**
     * The orders API is a parameter, so a test decides what the repository calls; the remote
     * sources share this Graph's apiClient, and the repository shares its appCache and clientInfo.
     */
    fun userRepository(orders: OrderApi) = UserRepositoryFactory.create(
        appCache, clientInfo, UserMapperFactory.create(RegionMapperFactory.create()), InfoPageMapperFactory.create(),
        GeoMapperFactory.create(), { orders }, BonusProgramMapperFactory.create(), UserRemoteSourceFactory.create(apiClient),
        infoRemoteSource, CatalogRemoteSourceFactory.create(apiClient), geoRemoteSource
    ).get()
}
