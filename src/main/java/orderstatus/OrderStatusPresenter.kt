/*
 * Follows the orders feed for one order number and sends its status to the view only when the code
 * changes. The subscription starts on the first attach and is disposed in onDestroy.
 */
package orderstatus

import app.api.OrderApi
import app.scheduler.MainThreadSchedulers
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import order.OrderStatuses
import ru.obterel.android.presenter.BasePresenter

/** The status of the order of a number, each time the orders feed moves it. */
@InjectViewState
class OrderStatusPresenter(
    private val orders: OrderApi,
    private val statuses: OrderStatuses,
    private val orderNumber: String
) : BasePresenter<OrderStatusView>() {
    private var feed: Disposable? = null

    override fun onFirstViewAttach() {
        // An order missing from the list, or one with no status, maps to an empty string and is
        // filtered out. The view therefore keeps showing its last status.
        feed = orders.ordersState()
            .map { list -> list.firstOrNull { it.number == orderNumber }?.status.orEmpty() }
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe { code -> statuses.of(code).let { viewState.showStatus(it.title, it.id, statuses.steps) } }
    }

    override fun onDestroy() {
        feed?.dispose()
    }
}
