/*
 * Declares the order contract. All orders and the current order are exposed as Subjects. History
 * paging, details, rating, cancellation, delivery-zone checks and card payment return a Single.
 * clearOrders returns nothing to wait on.
 */
package app.api

import model.Order
import model.OrderHistory
import model.OrderItemRating
import model.PaymentCard
import model.ScoreOrderInfo
import tips.PaymentResult
import tips.TipsReceipt
import io.reactivex.subjects.Subject

import io.reactivex.Single

interface OrderApi {

    /**
     * ordersState holds the whole list, while currentOrderState holds only one order, which may be
     * absent.
     */
    fun ordersState(): Subject<List<Order>>
    fun currentOrderState(): Subject<Order>
    fun getCurrentOrder(): Single<Order>
    fun getOrderHistory(count: Int, offset: Int): Single<OrderHistory>
    fun getTipsReceipt(orderId: Int): Single<TipsReceipt>
    fun getScoreOrderInfo(): Single<ScoreOrderInfo>
    /**
     * ratings may be null as a whole and may also hold null entries; score is nullable too.
     */
    fun rateOrder(id: Int, ratings: List<OrderItemRating?>?, score: Order.OrderScore?): Single<Order>
    fun getOrderDetails(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order>
    fun isInDeliveryZone(lat: Double, lng: Double): Single<Boolean>
    fun checkUrlHash(url: String?, hash: String?): Single<Boolean>
    fun checkActiveOrder(): Single<Boolean>
    fun clearOrders()
    /**
     * reason and cancelConfirm are nullable, so a cancel can be sent with neither.
     */
    fun cancelOrder(id: Int, reason: String?, cancelConfirm: Boolean?): Single<Boolean>
    /**
     * token and paymentCard are non-null.
     */
    fun payOrderWithCard(orderId: Int, amount: Int, token: String, paymentCard: PaymentCard): Single<PaymentResult>
}
