/*
 * Forwards the user's order calls to the backend through one Retrofit interface, packing POST
 * arguments into small body classes and returning the Rx stream untouched, so nothing is sent
 * until subscription. An order id always travels in the path; other values go as query parameters
 * or inside the body.
 */
package remote

import api.ApiClient
import eb.Order
import io.reactivex.Single
import model.OrderItemRating
import model.PaymentCard
import model.ScoreOrderInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tips.PaymentResult
import tips.TipsReceipt

/** The backend's orders of the user: details, history, cancelling, rating, tips, and the orders feed's address. */
class OrdersRemoteSource(apiClient: ApiClient) {
    private val api = apiClient.create(Api::class.java)

    fun getCurrentOrder(): Single<Order> = api.current()

    /**
     * Both numbers are sent exactly as given, with no check: count = 20 and offset = 40 ask for
     * orders?count=20&offset=40.
     */
    fun getOrderHistory(count: Int, offset: Int): Single<HistoryPage> = api.history(count, offset)

    /**
     * The flags go as the components and additionals query parameters, written as true or false.
     */
    fun getOrderDetails(id: Int, showComponents: Boolean, showAdditionalProducts: Boolean): Single<Order> =
        api.details(id, showComponents, showAdditionalProducts)

    fun getTipsReceipt(orderId: Int): Single<TipsReceipt> = api.tipsReceipt(orderId)

    /**
     * orderId fills the path shared with getTipsReceipt, which reads it by GET; amount, token and
     * card travel in the Tips body of this POST.
     */
    fun payTips(orderId: Int, amount: Int, token: String, card: PaymentCard): Single<PaymentResult> =
        api.payTips(orderId, Tips(amount, token, card))

    fun getScoreOrderInfo(): Single<ScoreOrderInfo> = api.scoreInfo()

    /**
     * score is a model.Order.OrderScore, while the reply maps to eb.Order, a different Order type.
     */
    fun rateOrder(id: Int, items: List<OrderItemRating>, score: model.Order.OrderScore?): Single<Order> = api.rate(id, Rating(items, score))

    fun isInDeliveryZone(lat: Double, lng: Double): Single<Boolean> = api.zone(lat, lng)

    fun checkUrlHash(url: String?, hash: String?): Single<Boolean> = api.socket(Socket(url, hash))

    fun checkActiveOrder(): Single<Boolean> = api.active()

    fun cancelOrder(id: Int, reason: String?, confirm: Boolean?): Single<Boolean> = api.cancel(id, Cancel(reason, confirm))

    /**
     * orders is nullable, so a page may arrive as null rather than an empty list.
     */
    class HistoryPage(val orders: List<Order>?, val total: Int)
    class Tips(val amount: Int, val token: String, val card: PaymentCard)
    class Rating(val items: List<OrderItemRating>, val score: model.Order.OrderScore?)
    class Socket(val url: String?, val hash: String?)
    class Cancel(val reason: String?, val confirm: Boolean?)

    interface Api {
        @GET("orders/current")
        fun current(): Single<Order>

        @GET("orders")
        fun history(@Query("count") count: Int, @Query("offset") offset: Int): Single<HistoryPage>

        @GET("orders/{id}")
        fun details(
            @Path("id") id: Int,
            @Query("components") showComponents: Boolean,
            @Query("additionals") showAdditionalProducts: Boolean
        ): Single<Order>

        @GET("orders/{id}/tips")
        fun tipsReceipt(@Path("id") id: Int): Single<TipsReceipt>

        @POST("orders/{id}/tips")
        fun payTips(@Path("id") id: Int, @Body body: Tips): Single<PaymentResult>

        @GET("orders/score")
        fun scoreInfo(): Single<ScoreOrderInfo>

        @POST("orders/{id}/score")
        fun rate(@Path("id") id: Int, @Body body: Rating): Single<Order>

        @GET("orders/zone")
        fun zone(@Query("lat") lat: Double, @Query("lng") lng: Double): Single<Boolean>

        @POST("orders/socket")
        fun socket(@Body body: Socket): Single<Boolean>

        @GET("orders/active")
        fun active(): Single<Boolean>

        @POST("orders/{id}/cancel")
        fun cancel(@Path("id") id: Int, @Body body: Cancel): Single<Boolean>
    }
}
