/*
 * Keeps the cart in one place. addCartItem wraps a cart request: success updates both the held
 * cart and the subject, and failure goes to both the callback and the error stream.
 */
package app.provider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import model.Cart
import model.CartItem

/**
 * The cart the app holds: the last one loaded, the stream of carts (a new subscriber gets the
 * current one first) and the stream of failed additions to it.
 */
class CartStateHolder {
    private var cart: Cart? = null
    private val cartSubject = BehaviorSubject.create<Cart>()
    private val errors = PublishSubject.create<Throwable>()

    fun currentCart(): Cart? = cart

    /**
     * Returned as a Subject, so callers can also push carts into it.
     */
    fun getCartSubject(): Subject<Cart> = cartSubject

    /**
     * Only changes the held value and emits nothing, so subscribers to getCartSubject do not see
     * this change.
     */
    fun setCart(cart: Cart?) {
        this.cart = cart
    }

    /**
     * Runs call to add item; the cart it gives becomes the held one and is emitted. A failure goes
     * to onError and to cartErrors before it reaches the caller.
     */
    fun addCartItem(item: CartItem, onError: (Throwable) -> Unit, call: () -> Single<Cart>): Single<Cart> =
        call()
            .doOnSuccess {
                // Runs only once the returned Single is subscribed. The held cart is set before
                // emission, so currentCart already returns the new cart during onNext.
                setCart(it)
                cartSubject.onNext(it)
            }
            .doOnError {
                onError(it)
                errors.onNext(it)
            }

    fun cartErrors(): Observable<Throwable> = errors
}
