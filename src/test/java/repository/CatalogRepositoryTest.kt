/*
 * Drives the catalog repository against a local Backend, wired by hand from the same factories the
 * app graph uses. One AppCache and one catalog state object are shared by the provider, the
 * mappers and the repository, so what one step stores is seen by the next. The tests cover loading
 * per delivery type and its emissions, product lookup locally and then remotely, category tags,
 * search history and sort order.
 */
package repository

import backend.Backend
import catalog.CatalogItemMapperFactory
import catalog.CatalogMapperFactory
import catalog.CatalogStateFactory
import interceptor.ConnectivityFactory
import interceptor.ConnectivityInterceptorFactory
import javax.inject.Provider
import logging.LoggingInterceptorFactory
import mapper.ProductMapperFactory
import model.DeliveryMode.DeliveryType
import model.Sort
import network.ApiClientFactory
import network.GsonFactory
import network.HttpClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.CatalogRemoteSourceFactory
import ru.obterel.android.data.cache.AppCache
import settings.ClientInfo
import settings.SettingsStore
import storage.CatalogProviderFactory

@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend().apply { start() }
    private val cache = AppCache(app)
    /**
     * The ClientInfo comes from a Provider whose SettingsStore has baseUrl set to the backend, so
     * every request of this remote source goes to the test server.
     */
    private val remote = run {
        val clientInfo = Provider { ClientInfo(SettingsStore(app).apply { baseUrl = backend.url }, app) }
        val http = HttpClientFactory.create(clientInfo, ConnectivityInterceptorFactory.create(ConnectivityFactory.create()))
        CatalogRemoteSourceFactory.create(ApiClientFactory.create(http, GsonFactory.create(), LoggingInterceptorFactory.create(clientInfo), clientInfo))
    }
    private val repository = run {
        val itemMapper = CatalogItemMapperFactory.create(ProductMapperFactory.create())
        // One state for the mapper and the repository, as the graph keeps it.
        val state = CatalogStateFactory.create().get()
        // The provider and the last argument get the same cache, so a deliveryType written to it
        // in a test reaches the repository.
        CatalogRepositoryImplFactory.create(CatalogProviderFactory.create { cache }, itemMapper, { state },
            CatalogMapperFactory.create(itemMapper) { state }, remote, { cache }).get()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun restaurantsCatalogIsLoadedPerDeliveryTypeAndKept() {
        // The subscriber is attached before any load, so it records every list. After the first
        // load it holds one list, and a second DELIVERY call returns the same list without adding
        // an emission. The SELF load then brings the count to 2.
        val emitted = repository.productsState().test()
        // Restaurant 11 has none of 1021; the set is for delivery only.
        val delivery = repository.getProductsByDepartment(DeliveryType.DELIVERY, "11").blockingGet()
        assertEquals(listOf(1011, 1022, 1031, 2011, 1041, 1051), delivery.flatMap { it.items }.map { it.id })
        assertEquals(listOf("Острое", "Новинка"), delivery[1].items.single().tags.map { it.title })
        assertEquals(listOf(delivery), emitted.values())
        assertEquals(delivery, repository.getProductsByDepartment(DeliveryType.DELIVERY, "11").blockingGet())

        val pickup = repository.getProductsByDepartment(DeliveryType.SELF, "11").blockingGet()
        assertEquals(listOf(101, 102, 201, 104, 105), pickup.map { it.id })
        assertEquals(2, emitted.values().size)
    }

    @Test
    fun productIsTakenLocallyThenFromTheBackend() {
        // With no catalog loaded yet, getProduct finds nothing locally and fails, while
        // loadProduct asks the backend. Only after getDepartmentProducts stores the delivery
        // catalog does getProduct answer, here with price 349.0 within 0.001.
        repository.getProduct(1022).test().assertError(Throwable::class.java)
        assertEquals(listOf("Острое", "Новинка"), repository.loadProduct(1022).blockingGet().tags.map { it.title })
        repository.getDepartmentProducts(DeliveryType.DELIVERY, null).blockingGet()
        assertEquals(349.0, repository.getProduct(1022).blockingGet().price, 0.001)
    }

    @Test
    fun categoriesOfTheCartsCatalogWithTheirTags() {
        cache.deliveryType = "self"
        val categories = repository.getCategories().blockingGet()
        assertEquals(listOf(listOf("Острое", "Новинка"), listOf("Без сахара")), categories.map { c -> c.tags.map { it.title } })
        // Setting a tag to null keeps the category as a key with a null value rather than removing
        // it, as the expected map shows.
        repository.setCategoryTag(1, 2)!!.blockingAwait()
        repository.setCategoryTag(2, null)!!.blockingAwait()
        assertEquals(mapOf(1 to 2, 2 to null), repository.categoryTagsState().value)
    }

    @Test
    fun searchFindsVariantsAndIsRemembered() {
        // A search also records its query on the backend, so the remote history holds it
        // afterwards.
        assertEquals(listOf(1011, 1021, 1022), repository.searchProducts("бургер").blockingGet().products.map { it.id })
        assertEquals(listOf("бургер"), remote.get().getSearchHistory().blockingGet().items)
    }

    @Test
    fun chosenSortOrdersTheCatalog() {
        // Until a choice is made, the selected sort is the one keyed default. After setSort,
        // sortState gives the chosen sort first, and loads come back in that order.
        assertEquals("default", repository.getSelectedSort().blockingGet().key)
        val byPrice = repository.getSort().blockingGet().single { it.key == "price_desc" }
        assertTrue(repository.setSort(byPrice).blockingGet())
        assertEquals(byPrice, repository.sortState().blockingFirst())
        val products = repository.getProductsByDepartment(DeliveryType.DELIVERY, "12").blockingGet()
        assertEquals(listOf(103, 105, 102, 101, 104, 201), products.map { it.id })
        assertEquals(Sort("name", "По названию"), repository.getSort().blockingGet().last())
    }
}
