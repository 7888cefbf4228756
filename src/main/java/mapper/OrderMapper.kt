/*
 * Converts order entities from the orders feed and history pages into Order models. Addresses go
 * through GeoMapper, and null numbers and flags get defaults. It also decides whether an order is
 * still active by its status string.
 */
package mapper

import cart.CartMapper
import model.Additional
import model.DeliveryMode
import model.Order
import model.OrderHistory
import model.PaymentType
import model.RatingComponent
import remote.OrdersRemoteSource
import eb.Order as OrderEntity

/** Orders between the backend (the orders feed and the orders routes) and the app. */
class OrderMapper(
    private val geoMapper: GeoMapper,
    private val productMapper: ProductMapper,
    private val workTimeMapper: WorkTimeMapper,
    private val cartMapper: CartMapper
) {
    fun toOrders(entities: List<OrderEntity>): List<Order> = entities.map { toOrder(it) }

    fun toOrder(entity: OrderEntity): Order = Order(
        entity.id,
        entity.number,
        entity.status,
        entity.items.orEmpty().map { item ->
            Order.OrderItem(item.id, item.name, item.image, item.price?.toFloat() ?: 0f, item.quantity.toFloat(),
                item.isGift == true, item.isExcluded, item.components.orEmpty().map { RatingComponent(it.id, it.title, null) })
        } + entity.gifts.orEmpty().map { Order.OrderItem(it.id, null, null, 0f, it.count.toFloat(), true, null, emptyList()) },
        entity.additionalProducts.orEmpty().map { Additional(it.id, it.name, it.price?.toFloat() ?: 0f, it.count) },
        entity.sum?.toFloat() ?: entity.total.toFloat(),
        entity.discount?.toFloat(),
        entity.deliveryPrice?.toFloat() ?: 0f,
        (entity.total + (entity.discount ?: 0.0)).toFloat(),
        entity.bonuses ?: 0,
        PaymentType.PaymentKind.values().firstOrNull { it.code == entity.paymentType } ?: PaymentType.PaymentKind.UNDEFINED,
        entity.isPayable == true,
        entity.comment?.let { Order.Comment(it) },
        entity.address?.let { geoMapper.toAddresses(listOf(it)).first() },
        DeliveryMode.DeliveryType.of(entity.deliveryType),
        entity.departmentId,
        entity.createdAt,
        entity.score?.let { score ->
            Order.OrderScore(score.score, score.comment,
                score.additionalScores.orEmpty().map { Order.AdditionalScore(it.id, it.title, it.score) })
        }
    )

    /**
     * A page with a null order list maps to no orders, while the page's total passes through
     * unchanged.
     */
    fun toHistory(page: OrdersRemoteSource.HistoryPage): OrderHistory = OrderHistory(toOrders(page.orders.orEmpty()), page.total)

    /** An order still on its way: neither delivered nor cancelled. */
    fun isActive(order: Order): Boolean = order.status != DELIVERED && order.status != CANCELLED

    companion object {
        const val DELIVERED = "delivered"
        const val CANCELLED = "cancelled"
    }
}
