/*
 * Asks for the courier's position once on first attach, and again each time this order's status in
 * the orders feed changes. A failed request is shown as no courier.
 */
package ru.obterel.android.feature.courier

import app.api.GeoApi
import app.api.OrderApi
import app.scheduler.MainThreadSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers

/** Where the courier of the order of a number is, asked again each time the orders feed moves the order. */
@InjectViewState
class CourierPositionPresenter(
    private val courier: GeoApi,
    private val orders: OrderApi,
    private val orderNumber: String
) : BasePresenter<CourierPositionView>() {
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        load()
        // A missing order maps to an empty status. The feed's first value restates the current
        // status, which the first load already covered. Statuses A, A, B, C become A, B, C after
        // deduplication and B, C after the skip, so two more loads follow.
        disposables.add(orders.ordersState()
            .map { list -> list.firstOrNull { it.number == orderNumber }?.status.orEmpty() }
            .distinctUntilChanged()
            .skip(1)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe { load() })
    }

    private fun load() {
        disposables.add(courier.getCourierPosition(orderNumber)
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({ viewState.showCourier(it) }, { viewState.showCourier(null) }))
    }

    override fun onDestroy() = disposables.dispose()
}
