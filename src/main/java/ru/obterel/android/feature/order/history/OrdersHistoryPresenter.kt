/*
 * Pages through the order history, PAGE rows per call with offset loaded.size, appending each page
 * and pushing the whole list to the view. A subscription to the orders feed patches statuses in
 * place. All results arrive on the main thread, so loaded, total and loading are touched from one
 * thread, and disposables ends every stream in onDestroy.
 */
package ru.obterel.android.feature.order.history

import app.api.OrderApi
import app.scheduler.MainThreadSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.Order
import moxy.InjectViewState
import order.OrderStatuses
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers

/**
 * The user's orders page by page, their statuses kept as the orders feed moves them; opened with an
 * order's id, that order opens at once.
 */
@InjectViewState
class OrdersHistoryPresenter(
    private val orders: OrderApi,
    private val orderId: Int?,
    private val isNewOrder: Boolean
) : BasePresenter<OrdersHistoryView>() {
    private val disposables = CompositeDisposable()
    private var loaded: List<Order> = emptyList()
    /**
     * Stays -1 until the first page answers, so loaded.size cannot match it before then;
     * afterwards 40 loaded of a total of 40 stops paging.
     */
    private var total = -1
    private var loading = false

    override fun onFirstViewAttach() {
        orderId?.let { viewState.openOrder(it, false, isNewOrder) }
        loadMore()
        disposables.add(orders.ordersState().observeOn(MainThreadSchedulers.mainThread()).subscribe { feed ->
            if (loaded.isEmpty()) return@subscribe
            // Only status is taken from the feed; orders absent from it stay as they are, and feed
            // orders not loaded yet are not added.
            loaded = loaded.map { order -> feed.firstOrNull { it.id == order.id }?.let { order.copy(status = it.status) } ?: order }
            viewState.showOrders(loaded)
        })
    }

    /** The next page, while the backend has more. */
    fun loadMore() {
        if (loading || loaded.size == total) return
        loading = true
        disposables.add(orders.getOrderHistory(PAGE, loaded.size)
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({ page ->
                total = page.total
                loaded = loaded + page.orders
                viewState.showOrders(loaded)
            }, viewState::showThrowError))
    }

    fun open(order: Order) =
        viewState.openOrder(order.id, order.status == OrderStatuses.DELIVERED || order.status == OrderStatuses.CANCELLED, false)

    override fun onDestroy() = disposables.dispose()

    private companion object {
        const val PAGE = 20
    }
}
