/*
 * Keeps the app's cart in step with a remote cart service. Each mutating call sends a request,
 * usually with the cached cart token, maps the returned entity to a Cart, and on success runs
 * onCartLoaded. That method stores the cart in the state holder, publishes it, and turns any item
 * errors into a CartException. On failure, onErrorCart restores a cart carried by a CartException,
 * or refreshes the cart after an ArgumentMessageException. promoApplied links calculateDelivery to
 * payOrder, and confirmOrder reports over-quantity items through stopListCart.
 */
package app.cart.repository

import android.content.Context
import app.api.OrderCartApi
import cart.CartMapper
import catalog.CatalogMapper as CatalogEntityMapper
import entity.CartEntity
import entity.CartResponse
import entity.OrderResponse
import errorhandling.ErrorMapper
import errors.ArgumentMessageException
import errors.StopListException
import exception.CartException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import app.scheduler.MainThreadSchedulers
import java.util.Date
import mapper.GeoMapper
import mapper.GiftsMapper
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
import app.provider.CartStateHolder
import app.provider.CartStateHolderFactory
import remote.CartRemoteSource as CartRemoteDataSource
import request.CalculateDeliveryRequest
import request.CartItemRequest
import request.CartRequest
import request.OrderRequest
import request.PaymentRequest
import resources.Strings
import ru.obterel.android.data.cache.AppCache

class CartRepositoryImpl(
    factory: CartStateHolderFactory,
    private val mapper: CartMapper,
    private val catalogEntityMapper: CatalogEntityMapper,
    private val geoMapper: GeoMapper,
    private val giftsMapper: GiftsMapper,
    private val cache: AppCache,
    private val applicationContext: Context,
    private val cartRemoteDataSource: CartRemoteDataSource
) : OrderCartApi {

    /**
     * Created once per repository; currentCart and cartSubject both come from this holder, so
     * every store and publish in this class goes through it.
     */
    private val stateHolder: CartStateHolder = factory.create()

    /**
     * A getter rather than a stored value, so each read sees whatever the state holder holds at
     * that moment.
     */
    private val currentCart
        get() = stateHolder.currentCart()

    /**
     * Fetched once at construction; cartState and observeCart hand out this same subject.
     */
    private val cartSubject = stateHolder.getCartSubject()

    /**
     * A BehaviorSubject replays the latest flag to new subscribers; onCartLoaded emits true here
     * when the loaded cart has no items.
     */
    private val emptyFlagSubject by lazy {
        BehaviorSubject.create<Boolean>()
    }

    /**
     * A PublishSubject, so only subscribers present at emission get the list; confirmOrder feeds
     * it and cartItemsState exposes it.
     */
    private val stopListCart by lazy {
        PublishSubject.create<List<CartItem>>()
    }

    private var lastCart: Cart? = null

    /**
     * Set to true after each successful calculateDelivery mapping, or set directly through
     * setDeliveryFlag.
     */
    private var deliveryFlag = true

    /**
     * Set from recalculateDeliveryIfPromoApplied in calculateDelivery, read by payOrder when
     * mapping the order result, and cleared after payOrder succeeds.
     */
    private var promoApplied = false

    /**
     * If the mapper returns null, the !! throws inside the Rx map, and the error flows down the
     * chain to the doOnError that calls onErrorCart.
     */
    private fun toCart(cart: CartEntity): Cart {
        return mapper.mapCart(cart)!!
    }

    private fun toCartResponse(entity: CartResponse): OrderResult {
        return OrderResult(
            toCart(entity.cart),
            mapper.mapCartItems(entity.items)
        )
    }

    /**
     * A catalog is built only when the response carries one, and missing tags are passed as an
     * empty list.
     */
    private fun toOrderResponse(entity: OrderResponse): DeliveryInfo {
        val cart = toCart(entity.cart)
        val errors = mapper.mapCartItems(entity.items)
        val catalog = entity.catalog?.let {
            catalogEntityMapper.mapCatalog(
                it.products,
                it.categories,
                it.tags.orEmpty()
            )
        }
        return DeliveryInfo(
            cart,
            errors,
            catalog
        )
    }

    /**
     * Keeps lastCart equal to the value given to the state holder; null is accepted, as in
     * payOrder's error path when the exception has no cart.
     */
    private fun setCart(cart: Cart?) {
        stateHolder.setCart(cart)
        lastCart = cart
    }

    /**
     * For a CartException that carries a cart, it stores and republishes that cart and copies the
     * cart's errors into throwable.items, so whoever receives the error sees them. If the cart's
     * errors are null, items is set to null.
     */
    private fun onErrorCart(throwable: Throwable) {
        if (throwable is CartException) throwable.cart?.let {
            setCart(mapper.mapCart(it))
            currentCart!!.errors?.map {
                    item -> CartEntity.Item(item.id, item.quantity, item.reason)
            }.let { throwable.items = it }
            cartSubject.onNext(currentCart!!)
        }
        if (throwable is ArgumentMessageException) {
            // Refreshes while keeping both delivery and promo. Nothing waits on the result, and a
            // failed refresh is dropped, so the original error still propagates unchanged.
            refreshCart(
                saveDelivery = true,
                savePromo = true
            )
                .doOnSuccess { resetCart() }
                .subscribe({}, {})
        }
    }

    /**
     * The cart is stored and published before the error check, so observers get the new cart even
     * when the caller then receives a CartException.
     */
    private fun onCartLoaded(cart: Cart?) {
        setCart(cart)
        // The first cart the backend gives becomes the one the app asks for (the catalog by its restaurant).
        if (cache.cartId == -1) cart?.id?.let { cache.cartId = it }
        cartSubject.onNext(currentCart!!)
        emptyFlagSubject.onNext(currentCart!!.items.isEmpty())
        // errors must be non-null here. When any exist, the throw inside a doOnSuccess turns the
        // successful Single into an error, and the chain's following doOnError passes it to
        // onErrorCart.
        cart!!.errors!!.let { errors ->
            if (errors.isNotEmpty()) throw CartException(
                applicationContext.getString(Strings.cartErrorMessage), null, null)
            .apply { items = errors.map { CartEntity.Item(it.id, it.quantity, it.reason) } }
        }
    }

    /**
     * The string values the backend expects for each strategy.
     */
    private fun StopListStrategy.toRequestValue(): String {
        return when (this) {
            StopListStrategy.FAIL -> "fail"
            StopListStrategy.CHECK -> "check"
            StopListStrategy.REMOVE -> "remove"
        }
    }

    fun setDeliveryFlag(flag: Boolean) {
        deliveryFlag = flag
    }

    override fun calculateDelivery(
        cityId: Int?,
        delivery: Boolean,
        address: Address?,
        isSelfDelivery: Boolean,
        departmentId: Int?,
        recalculateDeliveryIfPromoApplied: Boolean,
        stopListStrategy: StopListStrategy
    ): Single<DeliveryInfo> {
        // delivery is checked first. For example, delivery=true with isSelfDelivery=true gives
        // "delivery", while both false gives "self_car".
        val deliveryType = when {
            delivery -> "delivery"
            isSelfDelivery -> "self"
            else -> "self_car"
        }

        return cartRemoteDataSource.calculateDelivery(
                CalculateDeliveryRequest(
                    cityId,
                    deliveryType,
                    geoMapper.mapAddress(address),
                    departmentId,
                    stopListStrategy = stopListStrategy.toRequestValue()
                ),
                cache.cartToken(),
                cache.deliveryContext()
            )
            .map {
                // These side effects run in map, so they happen even when onCartLoaded later
                // throws on item errors.
                promoApplied = recalculateDeliveryIfPromoApplied
                setDeliveryFlag(true)
                toOrderResponse(it)
            }
            .doOnSuccess {
                onCartLoaded(it.cart)
                // Delivery data, city and delivery type are cached only when onCartLoaded returns
                // without throwing.
                cache.setDeliveryData(null)
                it.cart.cityId?.let { cityId -> cache.setCityId(cityId.toInt())
                }
                cache.setDeliveryType(deliveryType)
            }
            .doOnError { onErrorCart(it) }
            .onErrorResumeNext {
                // onErrorCart has already run on the original error. A CartException with
                // stop-list items becomes a StopListException with mapped items, and all other
                // errors pass on unchanged.
                val stopListItems = (it as? CartException)?.stopListItems
                if (it is CartException && stopListItems != null) {
                    Single.error(StopListException(it.message, mapper.mapCartItems(stopListItems)!!))
                } else {
                    Single.error(it)
                }
            }
    }

    override fun setAddressInfo(info: Address.AddressInfo): Single<Cart> {
        return cartRemoteDataSource.updateDeliveryInfo(geoMapper.mapAddressInfo(info))
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun addItem(id: Int): Single<Cart> {
        return cartRemoteDataSource.addItem(id)
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun removeItem(id: Int): Single<Cart> {
        return cartRemoteDataSource.removeItem(id)
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    /**
     * Returns the held cart without a request when one exists; otherwise it fetches it through
     * updateCart(null), which also stores it.
     */
    override fun getCart(): Single<Cart> {
        return if (currentCart == null) updateCart(null) else
            Single.just(currentCart)
    }

    override fun replaceItems(
        cartItems: List<CartItem>,
        isRemoveAllItems: Boolean
    ): Single<Cart> {
        // With isRemoveAllItems, every entry asks for quantity 0 with no options. Otherwise
        // quantity is capped at availableQuantity, and a missing availableQuantity counts as 0.
        // For example, quantity 5 with 3 available sends 3, and with availability null it sends 0.
        val entries = cartItems.map {
            if (isRemoveAllItems) CartItemRequest.Entry(
                it.id,
                0.toDouble(),
                emptyList()
            )
            else
                CartItemRequest.Entry (
                    it.id,
                    minOf( it.availableQuantity?.toDouble() ?: 0.toDouble(), it.quantity),
                    mapper.mapOptions(it.options)
                )
            }.toList()
        return cartRemoteDataSource.replaceItems(
            entries,
            false,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun updateCart(needUpdate: Boolean?): Single<Cart> {
        return cartRemoteDataSource.getCart(
            needUpdate,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun applyCoupon(id: Int): Single<Cart> {
        return cartRemoteDataSource.applyCoupon(
            id,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun createOrder(
        toReplace: Boolean,
        orderId: String?,
        owner: String?,
        stopListStrategy: StopListStrategy
    ): Single<OrderResult> {
        // Sends orderId, owner and the strategy value to the remote repeatOrder call; the
        // response's cart goes through onCartLoaded, and its item list becomes the OrderResult
        // errors.
        return cartRemoteDataSource.repeatOrder(
            toReplace,
            orderId,
            owner,
            stopListStrategy.toRequestValue(),
            cache.cartToken())
            .map { toCartResponse(it) }
            .doOnSuccess { onCartLoaded(it.cart) }
            .doOnError { onErrorCart(it) }
    }

    /**
     * Nothing is sent to the server; on subscribe, the mapped backend type is saved in the cache
     * and true is emitted, unless mapping or caching throws.
     */
    override fun checkPaymentType(type: PaymentTypeEnum): Single<Boolean> {
        return Single.fromCallable {
            val backendType = mapper.mapPaymentTypeEntity(type)
            cache.setPaymentType(backendType)
            true
        }
    }

    override fun refreshCart(
        saveDelivery: Boolean,
        savePromo: Boolean
    ): Single<Cart> {
        return cartRemoteDataSource.refreshCart(
            saveDelivery,
            savePromo,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    /**
     * Fetches the cart with needUpdate=true and does not store it until the quantity check.
     */
    override fun confirmOrder(): Completable {
        return Completable.fromSingle(
            cartRemoteDataSource.getCart(true, cache.cartToken())
                .map { toCart(it) }
                .doOnError { onErrorCart(it) }
                .flatMap {
                // items whose requested quantity exceeds the available one
                val items = it.items.filter { it.availableQuantity != null && it.quantity > it.availableQuantity!!.toDouble() }
                if (!items.isEmpty()) {
                    // replaceItems caps these items at their available quantity and runs
                    // onCartLoaded itself, so only the other branch calls it directly.
                    replaceItems(items, false).map { items }
                } else {
                    onCartLoaded(it)
                    Single.just(items)
                }
            }
                .doOnSuccess {
                // Over-quantity items reach observers only through stopListCart, since the
                // Completable drops the emitted list.
                if (!it.isEmpty()) stopListCart.onNext(it)
                }
        )
    }

    override fun payOrder(
        comment: String?,
        type: PaymentType.PaymentKind,
        change: Int,
        onlinePaymentInfo: OnlinePaymentInfo?,
        email: String?
    ): Single<OrderCommentResult> {
        // payWith stays null when no online payment info is given, so the request then has no
        // online payment part.
        val payWith = onlinePaymentInfo?.run {
            PaymentRequest.OnlinePayment(this.paymentSystem.code,
                this.paymentToken,
                this.cardId,
                this.returnUrl,
                this.saveCard)
        }
        return cartRemoteDataSource.createOrder(
            cache.cartToken(),
            OrderRequest(
                OrderRequest.Comment(comment),
                PaymentRequest(
                    type.code,
                    change,
                    payWith,
                    isPrepay = true
                ),
                OrderRequest.Email(email)
            )
        )
            .doOnSuccess {
                // The returned cart is stored only when the order did not fail and the response
                // includes a cart.
                if (!it.isFailed) {
                    if (it.cart != null) onCartLoaded(toCart(it.cart!!))
                }
            }
            .doOnError {
                // Stores the cart carried by the CartException, or clears the held cart to null
                // when the exception has none.
                if (it is CartException) setCart(it.cart?.let { item -> toCart(item) })
            }
            .map { mapper.mapOrderResult(it!!, promoApplied) }
            .doAfterSuccess { promoApplied = false }
    }

    /**
     * Hands out the shared subject itself, so anything pushed into it reaches every cart observer.
     */
    override fun cartState(): Subject<Cart> {
        return cartSubject
    }

    override fun applyAdditional(additional: Map<Int, Int?>): Single<Cart> {
        return cartRemoteDataSource.applyAdditional(
            additional,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun applyBonuses(
        bonuses: Int?,
        paidAllBonus: Boolean?
    ): Single<Cart> {
        return cartRemoteDataSource.applyBonuses(
            bonuses,
            paidAllBonus,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun applyCompensations(compensations: List<Int>): Single<Cart> {
        return cartRemoteDataSource.applyCompensations(
            compensations,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun addCartItem(
        newCartItem: CartItem,
        comments: List<Int>
    ): Single<Cart> {
        // The remote request is built inside the lambda. The state holder decides when it runs and
        // receives onErrorCart as its error callback. No onCartLoaded is chained in this method.
        return stateHolder.addCartItem(newCartItem, ::onErrorCart) {
            cartRemoteDataSource.addCartItem(
                cache.cartToken(),
                CartRequest(
                    newCartItem.id,
                    null,
                    newCartItem.quantity,
                    newCartItem.modifiers
                        .map {
                            // Each modifier becomes an entry with its id, count and groupId.
                            CartRequest.Item(
                            it.id,
                            it.count,
                            it.groupId
                        )}, null,
                    comments
                )
            )
                .map { toCart(it) }
        }
    }

    override fun cartErrors(): Observable<Throwable> {
        return stateHolder.cartErrors()
    }

    override fun cartItemsState(): Subject<List<CartItem>> {
        return stopListCart
    }

    override fun applyPromoCode(code: String?): Single<Cart> {
        return cartRemoteDataSource.applyPromoCode(
            code,
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun applyGifts(gifts: List<GiftItem>): Single<Cart> {
        return cartRemoteDataSource.applyGifts(
            giftsMapper.mapGifts(gifts),
            cache.cartToken()
        )
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun getPaymentTypes(): Single<PaymentTypeEnum> {
        // Reads the payment type from the cache; when none is cached, the Single fails with the
        // error ErrorMapper produces.
        return cache.paymentType()?.let {
            Single.fromCallable { mapper.mapPaymentType(it) }
        } ?: Single.error(ErrorMapper.map(Throwable("Error")))
    }

    override fun selectCity(cityId: Int): Single<Cart> {
        return cartRemoteDataSource.selectCity(cityId, cache.cartToken())
            .map { toCart(it) }
            .doOnSuccess {
                onCartLoaded(it)
                // The city is cached only after onCartLoaded succeeds, so a cart with item errors
                // leaves the cached city unchanged.
                cache.setCityId(cityId)
            }
            .doOnError { onErrorCart(it) }
    }

    /**
     * Deferred until subscribe; onErrorCart subscribes to it after a successful refresh following
     * an ArgumentMessageException.
     */
    override fun resetCart(): Completable {
        return Completable.fromAction {
            setCart(Cart.empty())
            cartSubject.onNext(currentCart!!)
        }
    }

    override fun removeItems(ids: List<Int>): Single<Cart> {
        return cartRemoteDataSource.removeItems(ids, cache.cartToken())
            .map { toCart(it) }
            .doOnSuccess { onCartLoaded(it) }
            .doOnError { onErrorCart(it) }
    }

    override fun calculateDeliveryTime(
        time: Date?,
        stopListStrategy: StopListStrategy
    ): Single<DeliveryInfo> {
        return cartRemoteDataSource.calculateDeliveryTime(time,
            when (stopListStrategy) {
                StopListStrategy.FAIL -> "fail"
                StopListStrategy.CHECK -> "check"
                StopListStrategy.REMOVE -> "remove"
            },
            cache.cartToken()
        )
            .map { toOrderResponse(it) }
            .doOnSuccess { info ->
                onCartLoaded(info.cart) }
            .doOnError { onErrorCart(it) }
            .onErrorResumeNext {
                val stopListItems = (it as? CartException)?.stopListItems
                if (it is CartException && stopListItems != null) {
                    Single.error(StopListException(it.message, mapper.mapCartItems(stopListItems)!!))
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * Delivers cart updates on the main thread; no Disposable is returned, so the observer gets it
     * through onSubscribe and must dispose it there.
     */
    override fun observeCart(observer: Observer<Cart>) {
        cartSubject
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(observer)
    }
}
