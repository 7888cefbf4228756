/*
 * Loads promo events on the first attach and sends every cart change through run. run shows
 * loading, subscribes on io, observes on main, hides loading when done and reports errors.
 * appliedPromoId remembers the coupon the cart last reported, and it decides how a clicked event
 * is offered.
 */
package promo

import app.api.OrderCartApi
import app.api.PromoApi
import app.view.PromoView
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import model.Promoevent
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * The promo block of the cart: the backend's promo events, each opened in its dialog; the one
 * applied there becomes the cart's coupon. A promo code is applied to the cart or cleared.
 */
@InjectViewState
class PromoPresenter(
    private val promoApi: PromoApi,
    private val cart: OrderCartApi,
    private val io: Scheduler,
    private val main: Scheduler
) : BasePresenter<PromoView>() {

    private val disposables = CompositeDisposable()
    private var appliedPromoId: Int? = null

    override fun onFirstViewAttach() {
        run(promoApi.getPromoevents()) { viewState.showPromoevents(it) }
    }

    /** A promo event not yet applied is offered to be applied; the applied one, to be added. */
    fun onPromoeventClick(promoevent: Promoevent) {
        // Before any coupon, appliedPromoId is null, so every event counts as new. Only the event
        // whose promoId equals the stored id is not.
        viewState.showPromoevent(promoevent, promoevent.promoId != appliedPromoId)
    }

    fun applyPromoevent(promoId: Int) = run(cart.applyCoupon(promoId)) {
        // The stored id is taken from the cart's answer rather than from promoId.
        appliedPromoId = it.couponId
        viewState.showPromoResult(true)
    }

    fun applyPromoCode(code: String) =
        run(cart.applyPromoCode(code), { viewState.showPromoResult(false) }) { viewState.showPromoResult(true) }

    fun resetPromoCode() = run(cart.applyPromoCode(null)) { viewState.resetPromo() }

    /**
     * onError runs before showError, so a failed promo code both marks the field and shows the
     * message. doFinally hides loading after both success and failure.
     */
    private fun <T : Any> run(single: Single<T>, onError: (Throwable) -> Unit = {}, onSuccess: (T) -> Unit) {
        viewState.showLoading(true)
        disposables.add(
            single.subscribeOn(io).observeOn(main)
                .doFinally { viewState.showLoading(false) }
                .subscribe(onSuccess) {
                    onError(it)
                    viewState.showError(it.message)
                }
        )
    }

    override fun onDestroy() {
        disposables.clear()
    }
}
