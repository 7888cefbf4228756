/*
 * Drives the real cart repository against a local Backend under Robolectric. Each test gets a
 * fresh backend, an app cache and a repository wired by hand from the generated factories, with
 * the settings' base URL pointing at the backend. The tests cover making and reloading the cart,
 * item edits, discounts and the total, city and delivery under the stop list, over-stock failures,
 * orders and payment, the cached payment type, and the cart streams.
 */
package app.cart.repository

import android.os.Looper
import app.provider.HolderProvider
import backend.Backend
import cart.CartEntryMapperFactory
import cart.CartMapperFactory
import catalog.CatalogItemMapperFactory
import catalog.CatalogMapperFactory
import catalog.CatalogStateFactory
import errors.ApiException
import errors.ArgumentMessageException
import errors.StopListException
import exception.CartException
import interceptor.ConnectivityFactory
import interceptor.ConnectivityInterceptorFactory
import io.reactivex.observers.TestObserver
import ru.obterel.android.unhandledErrors
import java.util.Date
import javax.inject.Provider
import logging.LoggingInterceptorFactory
import mapper.GeoMapperFactory
import mapper.GiftsMapperFactory
import mapper.ProductMapperFactory
import mapper.RegionMapperFactory
import model.Address
import model.Cart
import model.CartItem
import model.GiftItem
import model.PaymentType.PaymentKind
import model.StopListStrategy
import network.ApiClientFactory
import network.GsonFactory
import network.HttpClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.OnlinePaymentInfo
import payment.PaymentTypeEnum
import remote.CartRemoteSourceFactory
import repository.CartRepositoryImplFactory
import ru.obterel.android.data.cache.AppCache
import settings.ClientInfo
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The backend starts when the test object is made and stops after each test; JUnit makes a new
     * instance per test, so no state carries over between tests.
     */
    private val backend = Backend().apply { start() }
    private val cache = AppCache(app)
    private val repository = newRepository()

    /**
     * Builds another repository on the same cache and backend; a second one shows what survives
     * outside the first one's memory.
     */
    private fun newRepository(): CartRepositoryImpl {
        // A new client info is made on each get, and its settings point the HTTP client at this
        // backend.
        val clientInfo = Provider { ClientInfo(SettingsStore(app).apply { baseUrl = backend.url }, app) }
        val http = HttpClientFactory.create(clientInfo, ConnectivityInterceptorFactory.create(ConnectivityFactory.create()))
        val api = ApiClientFactory.create(http, GsonFactory.create(), LoggingInterceptorFactory.create(clientInfo), clientInfo)
        val cartMapper = CartMapperFactory.create(GeoMapperFactory.create(), ProductMapperFactory.create(), RegionMapperFactory.create(), CartEntryMapperFactory.create())
        val catalogMapper = CatalogMapperFactory.create(CatalogItemMapperFactory.create(ProductMapperFactory.create()), CatalogStateFactory.create())
        return CartRepositoryImplFactory.create(HolderProvider.getInstance(), cartMapper, catalogMapper, GeoMapperFactory.create(),
            GiftsMapperFactory.create(), { cache }, { app }, CartRemoteSourceFactory.create(api)).get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Maps item id to quantity, e.g. adding 1011 twice gives {1011=2.0}.
     */
    private fun Cart.quantities() = items.associate { it.id to it.quantity }

    /**
     * Expects exactly one error; if the Single succeeds, the error list is empty and single()
     * throws.
     */
    private fun <T> failure(single: io.reactivex.Single<T>): Throwable = single.test().errors().single()

    /**
     * Asks for delivery terms with a null address and the given department; the stop-list strategy
     * defaults to FAIL, and blockingGet rethrows any error.
     */
    private fun selfPickup(department: Int, strategy: StopListStrategy = StopListStrategy.FAIL) =
        repository.calculateDelivery(1, false, null, true, department, false, strategy).blockingGet()

    @Test
    fun cartIsMadeOnceAndFoundAgainByItsCachedId() {
        // updateCart(true) makes the cart on the backend; its id goes into the cache so that other
        // repositories can find it.
        val made = repository.updateCart(true).blockingGet()
        cache.cartId = made.id!!
        repository.addItem(1011).blockingGet()
        // Adding the same id twice raises the quantity of one line, so the count is 2.
        assertEquals(2, repository.addItem(1011).blockingGet().itemsCount)
        assertEquals(2, repository.refreshCart(false, false).blockingGet().itemsCount)
        assertSame(repository.getCart().blockingGet(), repository.cartState().blockingFirst())

        // A fresh repository holds no cart in memory, so it loads the one whose id is in the
        // cache.
        val loaded = newRepository().getCart().blockingGet()
        assertEquals(made.id, loaded.id)
        assertEquals(mapOf(1011 to 2.0), loaded.quantities())
    }

    @Test
    fun itemsAreAddedRemovedAndReplaced() {
        repository.addItem(1011).blockingGet()
        repository.addItem(1011).blockingGet()
        repository.addItem(2011).blockingGet()
        // removeItem lowers the quantity by one: 1011 goes from 2 to 1, and 2011 stays.
        assertEquals(mapOf(1011 to 1.0, 2011 to 1.0), repository.removeItem(1011).blockingGet().quantities())
        val combo = CartItem(1031, 2.0, modifiers = listOf(CartItem.Modifier(1011, 1, 3)))
        val withCombo = repository.addCartItem(combo, emptyList()).blockingGet()
        assertEquals(combo.modifiers, withCombo.items.single { it.id == 1031 }.modifiers)
        // removeItems drops each listed id's whole line, whatever its quantity.
        assertEquals(mapOf(1011 to 1.0, 1031 to 2.0), repository.removeItems(listOf(2011)).blockingGet().quantities())
        assertTrue(repository.replaceItems(withCombo.items, true).blockingGet().items.isEmpty())
    }

    @Test
    fun discountsAdditionalsAndGiftsMakeTheTotal() {
        repository.addItem(1031).blockingGet()
        repository.addItem(1011).blockingGet()
        // updateCart(null) brings back the gifts the backend offers for this cart.
        assertEquals(listOf(2011), repository.updateCart(null).blockingGet().availableGifts.map { it.id })
        repository.applyCoupon(1).blockingGet()
        repository.applyPromoCode("hello").blockingGet()
        repository.applyCompensations(listOf(7)).blockingGet()
        repository.applyAdditional(mapOf(502 to 2, 501 to null)).blockingGet()
        repository.applyBonuses(null, true).blockingGet()
        val cart = repository.applyGifts(listOf(GiftItem(2011, 1))).blockingGet()
        // 990 + 189 + 2 × 39 = 1257; off: 100 + 10% + 150 + all 300 bonuses.
        assertEquals(1257.0, cart.sum, 0.001)
        // 10% of 1257 is 125.7, so the total is 1257 − 675.7 = 581.3.
        assertEquals(1257.0 - 100 - 125.7 - 150 - 300, cart.total, 0.001)
        assertEquals(listOf(GiftItem(2011, 1)), cart.gifts)
        // The additional given with a null count is dropped, so only 502 remains.
        assertEquals(mapOf(502 to 2), cart.additionals)

        // A refused argument refreshes the cart: the one held stays as the backend has it.
        assertTrue(failure(repository.applyPromoCode("NOPE")) is ArgumentMessageException)
        assertEquals(cart.total, repository.cartState().blockingFirst().total, 0.001)
    }

    @Test
    fun cityAddressAndDeliveryWithTheStopList() {
        // selectCity also stores the city id in the cache.
        assertEquals(2, repository.selectCity(2).blockingGet().cityId)
        assertEquals(2, cache.cityId)
        assertEquals("12", repository.setAddressInfo(Address.AddressInfo(apartment = "12")).blockingGet().address?.apartment)
        repository.addItem(1021).blockingGet()
        // Delivery in Kazan comes from its first restaurant, which has run out of 1021.
        val street = Address(street = "Баумана", house = "1")
        // CHECK lists the stopped item in errors without failing, and the returned catalog leaves
        // it out.
        val checked = repository.calculateDelivery(1, true, street, false, null, false, StopListStrategy.CHECK).blockingGet()
        assertEquals(listOf(1021), checked.errors!!.map { it.id })
        assertEquals(150.0, checked.cart.deliveryPrice, 0.001)
        assertEquals("delivery", cache.deliveryType)
        assertTrue(checked.catalog!!.flatMap { it.items }.none { it.id == 1021 })
        // FAIL turns the same stopped item into a StopListException, both for delivery and for its
        // time.
        assertTrue(failure(repository.calculateDelivery(1, true, street, false, null, false, StopListStrategy.FAIL)) is StopListException)
        assertTrue(failure(repository.calculateDeliveryTime(Date(), StopListStrategy.FAIL)) is StopListException)
        // REMOVE still reports 1021 but takes it out, leaving the cart empty.
        val removed = repository.calculateDelivery(1, true, street, false, null, false, StopListStrategy.REMOVE).blockingGet()
        assertEquals(listOf(1021), removed.errors!!.map { it.id })
        assertTrue(removed.cart.items.isEmpty())

        repository.addCartItem(CartItem(1031, 2.0), emptyList()).blockingGet()
        // 1980 is over Kazan's free-delivery sum. The set is not offered for pickup.
        assertEquals(0.0, repository.calculateDeliveryTime(null, StopListStrategy.FAIL).blockingGet().cart.deliveryPrice, 0.001)
        assertEquals(listOf(1031), selfPickup(12, StopListStrategy.REMOVE).errors!!.map { it.id })
    }

    @Test
    fun quantitiesOverStockFailTheCartUntilConfirmTrimsThem() {
        // Pickup at department 11, where the backend has 5 of 1011, as the trimmed quantity at the
        // end shows.
        selfPickup(11)
        repository.addCartItem(CartItem(1011, 7.0), emptyList()).blockingGet()
        // The failure names the line with the quantity asked for, while the held cart still counts
        // all 7.
        val error = failure(repository.updateCart(true)) as CartException
        assertEquals(listOf(1011 to 7.0), error.items!!.map { it.id to it.quantity })
        assertEquals(7, repository.cartState().blockingFirst().itemsCount)
        // A refused argument refreshes the cart, which fails too while over stock: that failure
        // stays in the repository.
        val unhandled = unhandledErrors {
            assertTrue(failure(repository.applyPromoCode("NOPE")) is ArgumentMessageException)
        }
        assertEquals(emptyList<Throwable>(), unhandled)

        // Subscribed before confirmOrder, so its single emission is caught: the over-stock lines
        // with the quantity asked for.
        val cut = repository.cartItemsState().test()
        repository.confirmOrder().blockingAwait()
        assertEquals(listOf(1011 to 7.0), cut.values().single().map { it.id to it.quantity })
        // confirmOrder trims the line to the stock, from 7 down to 5.
        assertEquals(mapOf(1011 to 5.0), repository.cartState().blockingFirst().quantities())
    }

    @Test
    fun ordersArePlacedPaidAndRepeated() {
        selfPickup(12)
        repository.addItem(1011).blockingGet()
        repository.addItem(1021).blockingGet()
        val paid = repository.payOrder("Без лука", PaymentKind.CASH, 500, null, null).blockingGet()
        assertTrue(repository.cartState().blockingFirst().items.isEmpty())
        // Paying again, with the cart now empty, comes back marked as failed rather than as an
        // error.
        assertTrue(repository.payOrder(null, PaymentKind.CASH, 0, null, null).blockingGet().isFailed)

        // createOrder with the paid order's id refills the cart with that order's items.
        val repeated = repository.createOrder(true, paid.orderId.toString(), null, StopListStrategy.REMOVE).blockingGet()
        assertEquals(mapOf(1011 to 1.0, 1021 to 1.0), repeated.cart.quantities())
        val online = OnlinePaymentInfo(OnlinePaymentInfo.PaymentSystem.CARD, "token", null, "app://paid", false)
        // Online payment returns a URL to pay at, and the backend then holds two orders under one
        // key.
        assertNotNull(repository.payOrder(null, PaymentKind.ONLINE, 0, online, "a@b.ru").blockingGet().paymentUrl)
        assertEquals(2, backend.state.orders.values.single().size)

        // At department 11, 1021 is stopped, so repeating with REMOVE reports it in cartItems and
        // keeps only 1011.
        selfPickup(11)
        val withoutStopped = repository.createOrder(true, paid.orderId.toString(), null, StopListStrategy.REMOVE).blockingGet()
        assertEquals(listOf(1021), withoutStopped.cartItems!!.map { it.id })
        assertEquals(mapOf(1011 to 1.0), withoutStopped.cart.quantities())
    }

    @Test
    fun paymentTypeIsKeptInTheCache() {
        // Before any type is checked, the request fails; after checkPaymentType, ONLINE is what
        // comes back.
        assertTrue(failure(repository.getPaymentTypes()) is ApiException)
        assertTrue(repository.checkPaymentType(PaymentTypeEnum.ONLINE).blockingGet())
        assertEquals(PaymentTypeEnum.ONLINE, repository.getPaymentTypes().blockingGet())
    }

    @Test
    fun cartStreams() {
        val observed = TestObserver<Cart>()
        // Cart changes reach the observer through the main looper, so it is idled before the
        // values are read.
        repository.observeCart(observed)
        val errors = repository.cartErrors().test()
        val cart = repository.addItem(1011).blockingGet()
        // The unknown item id is refused, and the same error is also pushed to cartErrors.
        assertTrue(failure(repository.addCartItem(CartItem(999, 1.0), emptyList())) is ArgumentMessageException)
        assertTrue(errors.values().single() is ArgumentMessageException)
        repository.resetCart().blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(cart, observed.values().first())
        assertEquals(Cart.empty(), observed.values().last())
    }
}
