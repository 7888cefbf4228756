/*
 * Wraps a Retrofit interface for the cart endpoints. Each public method builds a small request
 * body where needed, calls Endpoints and passes the Single through cartErrors. Most calls send the
 * cart token in the X-Cart-Token header; updateDeliveryInfo, addItem and removeItem send none.
 * cartErrors reads a failed ApiException's body with Gson and turns it into CartException or
 * ArgumentMessageException; anything else passes through unchanged.
 */
package remote

import api.ApiClient
import dto.AddressInfoDto
import entity.CartEntity
import entity.CartResponse
import entity.OrderCreateResponse
import entity.OrderResponse
import errors.ApiException
import errors.ArgumentMessageException
import exception.CartException
import io.reactivex.Single
import java.util.Date
import network.GsonFactory
import request.CalculateDeliveryRequest
import request.CartItemRequest
import request.CartRequest
import request.GiftRequest
import request.OrderRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's cart. The cart a call works on travels as its token; a call without one works on
 * the device's cart. A refusal that carries the cart (or a stop list) arrives as CartException, a
 * refused argument (422) as ArgumentMessageException.
 */
class CartRemoteSource(apiClient: ApiClient) {
    /**
     * The Endpoints implementation is made once from the client and used by every call.
     */
    private val api = apiClient.create(Endpoints::class.java)
    /**
     * Used only to read error bodies in toCartError.
     */
    private val gson = GsonFactory.create().get()

    /**
     * deliveryContext goes in its own X-Delivery-Context header. Retrofit leaves a header out when
     * its value is null.
     */
    fun calculateDelivery(request: CalculateDeliveryRequest, token: String?, deliveryContext: String?): Single<OrderResponse> =
        api.calculateDelivery(request, token, deliveryContext).cartErrors()

    /**
     * time and stopListStrategy travel together as one DeliveryTime body. The answer is an
     * OrderResponse, not a cart.
     */
    fun calculateDeliveryTime(time: Date?, stopListStrategy: String, token: String?): Single<OrderResponse> =
        api.calculateDeliveryTime(DeliveryTime(time, stopListStrategy), token).cartErrors()

    fun updateDeliveryInfo(info: AddressInfoDto): Single<CartEntity> = api.updateDeliveryInfo(info).cartErrors()

    fun addItem(id: Int): Single<CartEntity> = api.addItem(id).cartErrors()

    fun removeItem(id: Int): Single<CartEntity> = api.removeItem(id).cartErrors()

    /**
     * Posts the ids in a body to cart/items/remove, whereas removeItem uses DELETE with one id in
     * the path.
     */
    fun removeItems(ids: List<Int>, token: String?): Single<CartEntity> = api.removeItems(Ids(ids), token).cartErrors()

    fun replaceItems(items: List<CartItemRequest.Entry>, removeAll: Boolean, token: String?): Single<CartEntity> =
        api.replaceItems(CartItemRequest(items, removeAll), token).cartErrors()

    /**
     * Sent as the update query parameter. Retrofit drops a null query value, so null sends none.
     */
    fun getCart(needUpdate: Boolean?, token: String?): Single<CartEntity> = api.getCart(needUpdate, token).cartErrors()

    fun refreshCart(saveDelivery: Boolean, savePromo: Boolean, token: String?): Single<CartEntity> =
        api.refreshCart(Refresh(saveDelivery, savePromo), token).cartErrors()

    /**
     * The coupon id goes wrapped in an Id body rather than in the path.
     */
    fun applyCoupon(id: Int, token: String?): Single<CartEntity> = api.applyCoupon(Id(id), token).cartErrors()

    /** A null count takes the additional off. */
    fun applyAdditional(additional: Map<Int, Int?>, token: String?): Single<CartEntity> =
        api.applyAdditional(additional.mapValues { it.value ?: 0 }, token).cartErrors()

    /**
     * bonuses and paidAllBonus go unchanged into one Bonuses body, nulls included.
     */
    fun applyBonuses(bonuses: Int?, paidAllBonus: Boolean?, token: String?): Single<CartEntity> =
        api.applyBonuses(Bonuses(bonuses, paidAllBonus), token).cartErrors()

    fun applyCompensations(ids: List<Int>, token: String?): Single<CartEntity> =
        api.applyCompensations(Ids(ids), token).cartErrors()

    /** A null code takes the promo code off. */
    fun applyPromoCode(code: String?, token: String?): Single<CartEntity> =
        api.applyPromoCode(PromoCode(code), token).cartErrors()

    /**
     * The gift list itself is the body, with no wrapper.
     */
    fun applyGifts(gifts: List<GiftRequest>, token: String?): Single<CartEntity> = api.applyGifts(gifts, token).cartErrors()

    fun selectCity(cityId: Int, token: String?): Single<CartEntity> = api.selectCity(City(cityId), token).cartErrors()

    /**
     * Here the token comes before the request, the other way round from most calls.
     */
    fun addCartItem(token: String?, request: CartRequest): Single<CartEntity> = api.addCartItem(token, request).cartErrors()

    /**
     * Repeats an order into the cart; the answer is a CartResponse rather than a CartEntity.
     */
    fun repeatOrder(toReplace: Boolean, orderId: String?, owner: String?, stopListStrategy: String, token: String?): Single<CartResponse> =
        api.repeatOrder(Repeat(toReplace, orderId, owner, stopListStrategy), token).cartErrors()

    fun createOrder(token: String?, request: OrderRequest): Single<OrderCreateResponse> =
        api.createOrder(token, request).cartErrors()

    /**
     * onErrorResumeNext swaps only the error, so a success passes through untouched.
     */
    private fun <T> Single<T>.cartErrors(): Single<T> = onErrorResumeNext { Single.error(toCartError(it)) }

    private fun toCartError(error: Throwable): Throwable {
        // Only an ApiException whose body Gson can parse goes on. Any other error, a null body or
        // a parse failure returns the original error.
        val body = (error as? ApiException)?.body?.let {
            runCatching { gson.fromJson(it, ErrorBody::class.java) }.getOrNull()
        } ?: return error
        return when {
            // A cart or stop list wins over the status code, so a 422 that carries a cart still
            // becomes CartException.
            body.cart != null || body.stopListItems != null -> CartException(body.errorMessage, body.cart, body.stopListItems)
            // For example, a 422 whose body holds only errorMessage becomes
            // ArgumentMessageException with that message. A 500 with the same body is returned
            // unchanged.
            error is ApiException && error.code == 422 -> ArgumentMessageException(body.errorMessage)
            else -> error
        }
    }

    /**
     * Gson fills these from the error JSON; keys missing from the body stay null.
     */
    private class ErrorBody(val errorMessage: String?, val cart: CartEntity?, val stopListItems: List<CartEntity.Item>?)

    /**
     * Request bodies, each built by the public method that uses it.
     */
    class DeliveryTime(val time: Date?, val stopListStrategy: String)
    class Id(val id: Int)
    class Ids(val ids: List<Int>)
    class City(val cityId: Int)
    class PromoCode(val code: String?)
    class Bonuses(val bonuses: Int?, val paidAllBonus: Boolean?)
    class Refresh(val saveDelivery: Boolean, val savePromo: Boolean)
    class Repeat(val toReplace: Boolean, val orderId: String?, val owner: String?, val stopListStrategy: String)

    interface Endpoints {
        @POST("cart/delivery")
        fun calculateDelivery(
            @Body request: CalculateDeliveryRequest,
            @Header(TOKEN) token: String?,
            @Header("X-Delivery-Context") deliveryContext: String?
        ): Single<OrderResponse>

        @POST("cart/delivery/time")
        fun calculateDeliveryTime(@Body body: DeliveryTime, @Header(TOKEN) token: String?): Single<OrderResponse>

        @POST("cart/address")
        fun updateDeliveryInfo(@Body info: AddressInfoDto): Single<CartEntity>

        /**
         * No token header here, unlike most cart calls.
         */
        @POST("cart/items/{id}")
        fun addItem(@Path("id") id: Int): Single<CartEntity>

        @DELETE("cart/items/{id}")
        fun removeItem(@Path("id") id: Int): Single<CartEntity>

        @POST("cart/items/remove")
        fun removeItems(@Body body: Ids, @Header(TOKEN) token: String?): Single<CartEntity>

        @PUT("cart/items")
        fun replaceItems(@Body body: CartItemRequest, @Header(TOKEN) token: String?): Single<CartEntity>

        @GET("cart")
        fun getCart(@Query("update") needUpdate: Boolean?, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/refresh")
        fun refreshCart(@Body body: Refresh, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/coupon")
        fun applyCoupon(@Body body: Id, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/additionals")
        fun applyAdditional(@Body additional: Map<Int, Int>, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/bonuses")
        fun applyBonuses(@Body body: Bonuses, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/compensations")
        fun applyCompensations(@Body body: Ids, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/promo")
        fun applyPromoCode(@Body body: PromoCode, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/gifts")
        fun applyGifts(@Body gifts: List<GiftRequest>, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/city")
        fun selectCity(@Body body: City, @Header(TOKEN) token: String?): Single<CartEntity>

        @POST("cart/item")
        fun addCartItem(@Header(TOKEN) token: String?, @Body request: CartRequest): Single<CartEntity>

        @POST("cart/repeat")
        fun repeatOrder(@Body body: Repeat, @Header(TOKEN) token: String?): Single<CartResponse>

        @POST("cart/order")
        fun createOrder(@Header(TOKEN) token: String?, @Body request: OrderRequest): Single<OrderCreateResponse>
    }

    companion object {
        /**
         * Header name shared by every endpoint that takes a token.
         */
        const val TOKEN = "X-Cart-Token"
    }
}
