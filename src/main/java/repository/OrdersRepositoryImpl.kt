/*
 * Serves OrderApi by forwarding to two places. The live order list and the current order come
 * straight from the OrdersFeedSource's subjects, and every other call goes to OrdersRemoteSource.
 * Calls that answer with orders or history pass them through OrderMapper, and the rest return the
 * remote result unchanged. checkUrlHash links the two, since a true answer from the backend
 * connects the feed.
 */
package repository

import app.api.OrderApi
import cartdata.OrdersFeedSource
import io.reactivex.Single
import io.reactivex.subjects.Subject
import mapper.OrderMapper
import model.Order
import model.OrderHistory
import model.OrderItemRating
import model.PaymentCard
import model.ScoreOrderInfo
import remote.OrdersRemoteSource
import tips.PaymentResult
import tips.TipsReceipt

/**
 * The user's orders: the list and the current order follow the orders feed (joined once the user's
 * feed address checks out); the rest asks the backend.
 */
class OrdersRepositoryImpl(
    private val ordersFeedSource: OrdersFeedSource,
    private val mapper: OrderMapper,
    private val remoteSource: OrdersRemoteSource
) : OrderApi {

    /**
     * Hands out the feed source's Subject itself with no mapping; because it is a Subject, callers
     * can also push into it.
     */
    override fun ordersState(): Subject<List<Order>> = ordersFeedSource.orders

    override fun currentOrderState(): Subject<Order> = ordersFeedSource.currentOrder

    override fun getCurrentOrder(): Single<Order> = remoteSource.getCurrentOrder().map { mapper.toOrder(it) }

    override fun getOrderHistory(count: Int, offset: Int): Single<OrderHistory> =
        remoteSource.getOrderHistory(count, offset).map { mapper.toHistory(it) }

    override fun getTipsReceipt(orderId: Int): Single<TipsReceipt> = remoteSource.getTipsReceipt(orderId)

    override fun getScoreOrderInfo(): Single<ScoreOrderInfo> = remoteSource.getScoreOrderInfo()

    /**
     * Null ratings and a null list are dropped before the call: [r1, null, r2] becomes [r1, r2]
     * and null becomes an empty list, while score may still be null.
     */
    override fun rateOrder(id: Int, ratings: List<OrderItemRating?>?, score: Order.OrderScore?): Single<Order> =
        remoteSource.rateOrder(id, ratings.orEmpty().filterNotNull(), score).map { mapper.toOrder(it) }

    override fun getOrderDetails(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order> =
        remoteSource.getOrderDetails(id, showComponents, showAdditionalProducts).map { mapper.toOrder(it) }

    override fun isInDeliveryZone(lat: Double, lng: Double): Single<Boolean> = remoteSource.isInDeliveryZone(lat, lng)

    /** The feed is joined at url with hash once the backend knows them for the user's. */
    override fun checkUrlHash(url: String?, hash: String?): Single<Boolean> =
        remoteSource.checkUrlHash(url, hash).doOnSuccess { if (it) ordersFeedSource.connect(url!!, hash!!) }

    override fun checkActiveOrder(): Single<Boolean> = remoteSource.checkActiveOrder()

    /**
     * Delegates to the feed source; this method itself makes no remote call.
     */
    override fun clearOrders() = ordersFeedSource.clear()

    override fun cancelOrder(id: Int, reason: String?, cancelConfirm: Boolean?): Single<Boolean> =
        remoteSource.cancelOrder(id, reason, cancelConfirm)

    /**
     * Forwards to the remote source's payTips with the same four arguments and returns its
     * PaymentResult unmapped.
     */
    override fun payOrderWithCard(orderId: Int, amount: Int, token: String, paymentCard: PaymentCard): Single<PaymentResult> =
        remoteSource.payTips(orderId, amount, token, paymentCard)
}
