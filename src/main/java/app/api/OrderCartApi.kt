/*
 * Declares the cart and checkout contract. Cart state reaches callers through a passed Observer,
 * Subject streams and a separate stream of Throwables. Each cart edit returns a Single with the
 * resulting Cart. Delivery calculation and order creation take a StopListStrategy, and payment
 * takes the kind, change and optional online details.
 */
package app.api

import model.Address
import model.Cart
import model.CartItem
import model.DeliveryInfo
import model.GiftItem
import model.OrderCommentResult
import model.OrderResult
import model.PaymentType
import model.StopListStrategy
import payment.OnlinePaymentInfo
import payment.PaymentTypeEnum
import io.reactivex.subjects.Subject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single

import java.util.Date

interface OrderCartApi {

    /**
     * Takes the caller's Observer rather than returning a stream.
     */
    fun observeCart(observer: Observer<Cart>)
    fun cartState(): Subject<Cart>
    fun cartItemsState(): Subject<List<CartItem>>
    fun updateCart(needUpdate: Boolean?): Single<Cart>
    fun refreshCart(saveDelivery: Boolean, savePromo: Boolean): Single<Cart>
    /**
     * Carries Throwables as items, separate from the error signal of each Single below.
     */
    fun cartErrors(): Observable<Throwable>

    fun addCartItem(newCartItem: CartItem, comments: List<Int>): Single<Cart>
    fun addItem(id: Int): Single<Cart>
    fun replaceItems(cartItems: List<CartItem>, isRemoveAllItems: Boolean): Single<Cart>
    fun removeItem(id: Int): Single<Cart>
    fun removeItems(ids: List<Int>): Single<Cart>
    fun applyCoupon(id: Int): Single<Cart>
    /**
     * Values are nullable Ints, so a key can be sent without a value.
     */
    fun applyAdditional(additional: Map<Int, Int?>): Single<Cart>
    fun applyGifts(gifts: List<GiftItem>): Single<Cart>
    fun applyCompensations(compensations: List<Int>): Single<Cart>
    /**
     * Both arguments are nullable.
     */
    fun applyBonuses(bonuses: Int?, paidAllBonus: Boolean?): Single<Cart>

    fun applyPromoCode(code: String?): Single<Cart>
    fun selectCity(cityId: Int): Single<Cart>
    fun setAddressInfo(info: Address.AddressInfo): Single<Cart>
    fun calculateDeliveryTime(time: Date?, stopListStrategy: StopListStrategy): Single<DeliveryInfo>
    /**
     * cityId, address and departmentId may be null, and delivery and isSelfDelivery are passed as
     * separate flags.
     */
    fun calculateDelivery(cityId: Int?, delivery: Boolean, address: Address?, isSelfDelivery: Boolean, departmentId: Int?, recalculateDeliveryIfPromoApplied: Boolean, stopListStrategy: StopListStrategy): Single<DeliveryInfo>
    /**
     * orderId and owner may be null; toReplace is always given.
     */
    fun createOrder(toReplace: Boolean, orderId: String?, owner: String?, stopListStrategy: StopListStrategy): Single<OrderResult>
    fun confirmOrder(): Completable
    /**
     * change is a required Int, while comment, onlinePaymentInfo and email may be null.
     */
    fun payOrder(comment: String?, type: PaymentType.PaymentKind, change: Int, onlinePaymentInfo: OnlinePaymentInfo?, email: String?): Single<OrderCommentResult>
    fun getCart(): Single<Cart>
    fun getPaymentTypes(): Single<PaymentTypeEnum>
    fun checkPaymentType(type: PaymentTypeEnum): Single<Boolean>
    /**
     * Unlike getCart, this emits no Cart on completion.
     */
    fun resetCart(): Completable
}
