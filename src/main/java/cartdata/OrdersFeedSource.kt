/*
 * Turns the order socket's messages into two replayable streams. Every message is mapped to a
 * list, and the list is published. The last active order in that list becomes the current order.
 */
package cartdata

import app.websocket.SocketManager
import io.reactivex.subjects.BehaviorSubject
import mapper.OrderMapper
import model.Order

/**
 * The user's orders as the orders feed sends them: the whole list, and the newest order still on
 * its way (kept until a later list has another one).
 */
class OrdersFeedSource(private val socketManager: SocketManager, private val orderMapper: OrderMapper) {
    /**
     * BehaviorSubjects, so a late subscriber gets the latest list and the current order at once.
     */
    val orders: BehaviorSubject<List<Order>> = BehaviorSubject.create()
    val currentOrder: BehaviorSubject<Order> = BehaviorSubject.create()

    /**
     * Subscribes when the object is constructed and stays subscribed for the object's whole life.
     */
    init {
        socketManager.getOrders()
            .map { orderMapper.toOrders(it) }
            .subscribe { list ->
                orders.onNext(list)
                // lastOrNull takes the last active order in the list's order. A list with no
                // active order leaves the previous current order in place.
                list.lastOrNull { orderMapper.isActive(it) }?.let { currentOrder.onNext(it) }
            }
    }

    /**
     * Passes the url and hash to the socket manager.
     */
    fun connect(url: String, hash: String) = socketManager.connect(url, hash)

    /** Leaves the feed (a signed-out user has no orders) and empties the list. */
    fun clear() {
        socketManager.disconnect()
        // Only the list is emptied; currentOrder keeps its last value.
        orders.onNext(emptyList())
    }
}
