/*
 * Shows the user's orders as OrderRowsAdapter rows and passes taps and scrolling to
 * OrdersHistoryPresenter. The presenter is built from the fragment's arguments. It pushes the
 * loaded list through showOrders and asks for a screen with openOrder. The fragment maps each
 * Order to a Row and picks the destination on the result router. Reaching the bottom of the list
 * asks for the next page.
 */
package ru.obterel.android.feature.order.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import model.Order
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import order.OrderStatuses
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import ru.obterel.android.feature.order.finished.OrderRowsAdapter
import ru.obterel.android.view.component.design_system.GoulashToolbar

/** The user's orders (orders_history): a row an order with its status and sum; a tap opens it. */
class OrdersHistoryFragment : BaseFragment(), OrdersHistoryView {

    @InjectPresenter
    lateinit var presenter: OrdersHistoryPresenter

    private val rows = OrderRowsAdapter()

    @ProvidePresenter
    fun providePresenter(): OrdersHistoryPresenter {
        val args = requireArguments()
        // The order id is read with get and a nullable cast, not getInt, so an absent id stays
        // null instead of becoming 0, and no order opens at start.
        return OrdersHistoryPresenter(getAppComponent().ordersRepository(), args.get(ARG_ORDER_ID) as Int?, args.getBoolean(ARG_IS_NEW_ORDER))
    }

    override fun getLayoutRes(): Int = R.layout.orders_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<GoulashToolbar>(R.id.ordersToolbar).setTitleText(getString(R.string.orders_history_title))
        view.requireViewById<RecyclerView>(R.id.ordersList).apply {
            adapter = rows
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                    // Fires on every scroll step once the list cannot move further down; the
                    // presenter drops repeated calls while a page loads or once all are loaded.
                    if (!list.canScrollVertically(1)) presenter.loadMore()
                }
            })
        }
    }

    override fun showOrders(orders: List<Order>) {
        val statuses = OrderStatuses(resources.getStringArray(R.array.order_statuses).toList())
        requireView().requireViewById<TextView>(R.id.ordersEmpty).isVisible = orders.isEmpty()
        // The sum is total less discount, with a missing discount counted as 0: total 1200 and
        // discount 200 show 1000. An order without a number shows its id.
        rows.rows = orders.map { order ->
            OrderRowsAdapter.Row(getString(R.string.order_title, order.number ?: order.id.toString()), statuses.of(order.status).title.orEmpty(),
                getString(R.string.order_price, order.total - (order.discount ?: 0f))) { presenter.open(order) }
        }
    }

    override fun openOrder(orderId: Int, isFinished: Boolean, isNewOrder: Boolean) =
        resultRouter.navigateTo(if (isFinished) AppScreens.finishedOrder(orderId) else AppScreens.order(orderId, isNewOrder))

    override fun showThrowError(e: Throwable) {
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        /**
         * A null orderId is stored as null in the bundle, and providePresenter reads it back as no
         * order to open.
         */
        fun newInstance(orderId: Int?, isNewOrder: Boolean) =
            OrdersHistoryFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_IS_NEW_ORDER to isNewOrder) }
    }
}
