/*
 * Wraps the orders list in the feed's message shape; data may be null.
 */
package eb

/** A message of the orders feed: {data:{orders:[...]}}. */
class OrdersFeedMessage(val data: Data?) {
    class Data(val orders: List<Order>)
}
