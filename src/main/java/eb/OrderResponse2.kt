package eb

/** A message of the orders feed: {data:{orders:[...]}}. */
class OrderResponse2(val data: Data?) {
    class Data(val orders: List<Order>)
}
