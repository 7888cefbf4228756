/*
 * Loads one order (or, without an id, the current one), pushes it to OrderView, then follows the
 * orders feed for changes of status and payability. The shown order is kept in order: it decides
 * which id later loads ask for, whether the feed is subscribed, and whether the stops and rating
 * dialogs appear. Every request runs on the io scheduler and reports on the main thread, and
 * onDestroy disposes them all together.
 */
package order

import app.api.OrderApi
import app.scheduler.MainThreadSchedulers
import delivery.Delivery
import errors.ApiException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import mapper.ProductMapper
import model.DeliveryMode
import model.Order
import moxy.InjectViewState
import order.OrderStatuses.Companion.DELIVERED
import order.OrderStatuses.Companion.DELIVERING
import order.OrderStatuses.Companion.NEW
import order.view.OrderView
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers
import ui.OrderState
import ui.Product

/**
 * An order of the user (without an id, the current one): its details, then each status and
 * payability the orders feed gives it; cancelling it, its tips.
 */
@InjectViewState
class OrderPresenter(
    private val orders: OrderApi,
    private val statuses: OrderStatuses,
    private val orderId: Int?,
    private val isNewOrder: Boolean
) : BasePresenter<OrderView>() {
    /**
     * Holds every request and the feed subscription until onDestroy.
     */
    private val disposables = CompositeDisposable()
    private val productMapper = ProductMapper()
    /**
     * The last order shown; null until the first successful load.
     */
    private var order: Order? = null

    override fun onFirstViewAttach() {
        if (isNewOrder) viewState.showSuccess()
        load()
    }

    private fun load() {
        viewState.showLoading(true)
        // After the first load the shown id is reused, so a reload after a cancel asks for that
        // same order even when the screen was opened for the current one.
        call((order?.id ?: orderId)?.let { orders.getOrderDetails(it, false, true) } ?: orders.getCurrentOrder(), { loaded ->
            if (order == null) follow()
            show(loaded)
        }) { e ->
            viewState.hideLoading()
            // A 404 for the current order means there is none, so the empty state is shown; any
            // other failure, or a 404 for a given id, is shown as an error.
            if (orderId == null && (e as? ApiException)?.code == 404) viewState.showEmptyState() else viewState.showThrowError(e)
        }
    }

    /** The feed's list holds the order's new status (and whether it is still to be paid). */
    private fun follow() {
        disposables.add(orders.ordersState().observeOn(MainThreadSchedulers.mainThread()).subscribe { list ->
            val shown = order ?: return@subscribe
            // Only a change of status or isPayable counts, and the copy takes just those two
            // fields; everything else keeps what the details call returned.
            list.firstOrNull { it.id == shown.id && (it.status != shown.status || it.isPayable != shown.isPayable) }
                ?.let { show(shown.copy(status = it.status, isPayable = it.isPayable)) }
        })
    }

    private fun show(order: Order) {
        val before = this.order
        this.order = order
        val delivered = order.status == DELIVERED
        // Excluded lines are left out of the dish list, and rating is offered only when the order
        // is delivered and has no score yet.
        viewState.showOrder(order, productMapper.map(order.items.filter { it.isExcluded != true }), delivered && order.score == null)
        viewState.showAddedProducts(order.additionals.map { Product(it.id, it.name, null, it.price, it.count, false) })
        viewState.showDiscounts(order.discount, order.bonuses.toFloat(), order)
        val status = statuses.of(order.status)
        viewState.showStatus(status.title, status.id, statuses.steps)
        // The flags, in order: status NEW; DELIVERING or delivered; DELIVERING with the DELIVERY
        // type; isPayable.
        viewState.showState(OrderState(
            order.status == NEW, order.status == DELIVERING || delivered,
            order.status == DELIVERING && order.deliveryType == DeliveryMode.DeliveryType.DELIVERY, order.isPayable
        ))
        // Stops are shown once, on the first order shown, for the lines the restaurant excluded;
        // feed updates and reloads skip them.
        if (before == null) order.items.filter { it.isExcluded == true }.takeIf { it.isNotEmpty() }
            ?.let { viewState.showStops(it.map { item -> Delivery.DeliveryStop(item.productId, item.name, item.image, item.quantity.toInt(), null) }) }
        // The rating dialog appears only on a change to delivered seen while the screen is open,
        // not when the order was already delivered on the first load.
        if (before != null && before.status != DELIVERED && delivered && order.score == null) viewState.showAppRateDialog()
        viewState.hideLoading()
    }

    /** Cancels the order, for the reason given; the order is then shown as the backend has it. */
    fun cancel(reason: String?) {
        // Does nothing before an order is shown.
        val shown = order ?: return
        // Reloads on success, so the new status comes from the backend.
        call(orders.cancelOrder(shown.id, reason, true), { load() }, viewState::showThrowError)
    }

    fun leaveTips() {
        order?.let { viewState.showOrderInfo(Order.OrderInfo(it.id, it.number)) }
    }

    /**
     * Runs on io and delivers on the main thread; the subscription is kept so onDestroy can
     * dispose it.
     */
    private fun <T> call(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(single.subscribeOn(AppSchedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(onSuccess, onError))
    }

    /**
     * Disposes the requests and the feed subscription, so no callback reaches the view state after
     * this.
     */
    override fun onDestroy() = disposables.dispose()
}
