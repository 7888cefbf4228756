/*
 * Checks that SocketManager's order stream follows only the feed of the user hash passed to
 * connect. The backend state keeps orders per hash as JSON trees of Order. Connecting for hash-1
 * yields its list once. After a second order is added to hash-1, only hash-1's publish yields a
 * new list, so exactly two emissions are seen.
 */
package app.websocket

import backend.Backend
import backend.Json
import eb.Order
import io.reactivex.observers.TestObserver
import network.GsonFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class SocketManagerTest {
    @Test
    fun orderListFollowsTheFeedOfItsUser() {
        val backend = Backend().apply { start() }
        val first = Order(1, "K-1", "cooking", 689.0, isPayable = false)
        val second = Order(2, "K-2", "new", 99.0, isPayable = false)
        backend.state.orders["hash-1"] = mutableListOf(Json.tree(first).asJsonObject)
        backend.state.orders["hash-2"] = mutableListOf(Json.tree(second).asJsonObject)
        val manager = SocketManager(GsonFactory.create().get())
        val orders = TestObserver<List<Order>>()
        manager.getOrders().subscribe(orders)
        try {
            manager.connect(backend.url, "hash-1")
            orders.awaitCount(1)
            backend.state.orders.getValue("hash-1") += Json.tree(second).asJsonObject
            // hash-2 is published first: had it been delivered, awaitCount(2) would end on the
            // wrong list and the assertion would fail.
            backend.orders.publish("hash-2")
            backend.orders.publish("hash-1")
            orders.awaitCount(2)
            assertEquals(listOf(listOf(first), listOf(first, second)), orders.values())
        } finally {
            manager.disconnect()
            backend.stop()
        }
    }
}
