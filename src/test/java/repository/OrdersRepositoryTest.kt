/*
 * Exercises the orders repository of the application's own component, with its base URL set to a
 * local Backend before the component is read. Setup saves a token on the client and registers a
 * user with that token in the backend state. Orders made by place() land in the list the backend
 * serves for that user's hash. The tests cover the order list fed over the socket, details, paged
 * history, rating, cancelling, tip payment and delivery zones.
 */
package repository

import auth.AuthType
import backend.Backend
import backend.Json
import com.google.gson.JsonObject
import errors.ApiException
import model.Additional
import model.Order
import model.OrderItemRating
import model.PaymentCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obterel.android.App
import settings.SettingsStore

/** The orders repository of the app graph against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersRepositoryTest {
    private val backend = Backend().apply { start() }
    /**
     * The SettingsStore write runs inside also, before appComponent is read.
     */
    private val graph = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }.appComponent
    private val repository = graph.ordersRepository()
    private val orders = mutableListOf<JsonObject>()

    init {
        graph.clientInfo().saveToken("token-1")
        backend.state.users["+79990000001"] = Json.tree(mapOf("token" to "token-1", "hash" to "hash-1", "socketUrl" to backend.url)).asJsonObject
        // The map holds this same mutable list, so orders added to it later by place() are in it
        // too.
        backend.state.orders["hash-1"] = orders
    }

    @After
    fun stop() {
        repository.clearOrders()
        backend.stop()
    }

    /** An order as the cart routes file it: three cheeseburgers, two gift drinks, a sauce. */
    private fun place(id: Int, status: String = "new", paymentType: String = "cash") = Json.tree(mapOf(
        "id" to id, "number" to "A-$id", "status" to status, "paymentType" to paymentType, "sum" to 567.0, "discount" to 50.0, "total" to 517.0,
        "items" to listOf(mapOf("id" to 1011, "quantity" to 3.0, "name" to "Чизбургер", "price" to 189.0)),
        "gifts" to listOf(mapOf("id" to 2011, "count" to 2)), "additionals" to mapOf("502" to 1)
    )).asJsonObject.also { orders += it }

    @Test
    fun orderListFollowsTheFeedOfTheSignedInUser() {
        // The subscriber is attached before the login, so it sees the empty list first and then
        // the list fed for the new user.
        val lists = repository.ordersState().test()
        graph.userRepository().run {
            requestLoginCode("+79990000002", AuthType.SMS).blockingGet()
            loginWithCode("+79990000002", backend.state.users["+79990000002"]!!.get("code").asString, null).blockingGet()
        }
        val hash = backend.state.users["+79990000002"]!!.get("hash").asString
        lists.awaitCount(1)
        // The new user's hash is pointed at the orders list only after the first emission, so that
        // first emission is the empty list.
        backend.state.orders[hash] = orders
        place(5001, "delivered")
        place(5002, "cooking")
        // The login and the profile both join the feed, so the socket may change once: publish until it lands.
        repeat(50) { if (lists.valueCount() < 2) { backend.orders.publish(hash); Thread.sleep(100) } }
        // distinct() collapses repeated lists, since publishing can happen up to 50 times, 100 ms
        // apart.
        assertEquals(listOf(emptyList(), listOf(5001, 5002)), lists.values().map { list -> list.map { it.id } }.distinct())
        assertEquals(5002, repository.currentOrderState().blockingFirst().id)
        assertFalse(repository.checkUrlHash(backend.url, "hash-2").blockingGet())
    }

    @Test
    fun detailsPutGiftsAmongTheLinesAndNameAdditionalsAndComponents() {
        place(5001, paymentType = "online")
        val order = repository.getOrderDetails(5001, true, true).blockingGet()
        // The gift becomes its own line flagged isGift, with its count 2 turned into quantity 2f,
        // after the ordered item with quantity 3.
        assertEquals(listOf(Triple(1011, 3f, false), Triple(2011, 2f, true)), order.items.map { Triple(it.productId, it.quantity, it.isGift) })
        assertEquals(listOf("Говядина", "чеддер", "огурцы"), order.items[0].components.map { it.title })
        assertEquals(listOf(Additional(502, "Соус сырный", 39f, 1)), order.additionals)
        assertTrue(order.isPayable)
    }

    @Test
    fun historyIsPagedNewestFirst() {
        (5001..5003).forEach { place(it) }
        // The two numbers act as page size and offset. Size 2 from 0 gives the newest two, 5003
        // and 5002, and from 2 gives 5001 with a total of 3.
        assertEquals(listOf(5003, 5002), repository.getOrderHistory(2, 0).blockingGet().orders.map { it.id })
        val last = repository.getOrderHistory(2, 2).blockingGet()
        assertEquals(listOf(5001) to 3, last.orders.map { it.id } to last.total)
    }

    @Test
    fun onlyADeliveredOrderIsRatedAndThenNoLongerWaits() {
        place(5001, "cooking")
        place(5002, "delivered")
        // Only the delivered order, 5002, waits for a score, and rating the cooking 5001 fails
        // with code 409. Once 5002 is rated, no order waits, so orderId becomes null.
        assertEquals(5002, repository.getScoreOrderInfo().blockingGet().orderId)
        val score = Order.OrderScore(5, "Вкусно", listOf(Order.AdditionalScore(1, "Курьер", 4)))
        val ratings = listOf(OrderItemRating(1011, 4, listOf(101102)))
        assertEquals(409, (repository.rateOrder(5001, ratings, score).test().errors().single() as ApiException).code)
        assertEquals(score, repository.rateOrder(5002, ratings, score).blockingGet().score)
        assertNull(repository.getScoreOrderInfo().blockingGet().orderId)
    }

    @Test
    fun aNewOrderIsCancelledOnlyWhenConfirmed() {
        place(5001)
        // Without confirmation, the call returns false and the order stays active. With it, the
        // call returns true and no active order is left.
        assertFalse(repository.cancelOrder(5001, "Передумал", false).blockingGet())
        assertTrue(repository.checkActiveOrder().blockingGet())
        assertTrue(repository.cancelOrder(5001, "Передумал", true).blockingGet())
        assertFalse(repository.checkActiveOrder().blockingGet())
    }

    @Test
    fun paidTipsGiveTheirReceipt() {
        place(5001, "delivered")
        // An empty cryptogram gives an unsuccessful payment. With one, the receipt records the
        // order, the amount 100 and the card mask.
        assertFalse(repository.payOrderWithCard(5001, 100, "", PaymentCard("**** 4242", "12/30")).blockingGet().isSuccess)
        assertTrue(repository.payOrderWithCard(5001, 100, "cryptogram", PaymentCard("**** 4242", "12/30")).blockingGet().isSuccess)
        val receipt = repository.getTipsReceipt(5001).blockingGet()
        assertEquals(Triple(5001, 100, "**** 4242"), Triple(receipt.orderId, receipt.amount, receipt.cardMask))
    }

    @Test
    fun aPointIsInTheDeliveryZoneOfACity() {
        // The points differ only in latitude: 55.8 lies in a zone, 55.9 does not.
        assertTrue(repository.isInDeliveryZone(55.8, 49.1).blockingGet())
        assertFalse(repository.isInDeliveryZone(55.9, 49.1).blockingGet())
    }
}
