/*
 * Shows a finished order through FinishedOrderPresenter. providePresenter builds the presenter
 * from app-graph repositories, with io work and main-thread results. The fragment reuses the
 * order-details layout, hiding the parts a finished order has no use for and relabelling three
 * buttons as repeat, rate and pay. The presenter calls back with the order, its dishes, gifts and
 * additionals, which become rows of two lists, and with dialogs for unavailable dishes, online
 * payment and the rating result.
 */
package ru.obterel.android.feature.order.finished

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderDetailsBinding
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import delivery.Delivery
import io.reactivex.schedulers.Schedulers
import mapper.AdditionalsMapper
import mapper.ProductMapper
import model.Order
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.Screen
import order.OrderStatuses
import order.usecase.GetOrderByIdUseCase
import order.usecase.GetPaymentTypeUseCase
import order.usecase.RepeatUseCase
import ru.obterel.android.R
import ru.obterel.android.feature.order.rating.RatingOrderRedesignFragment
import ui.Product
import ui.ProductListItem

/** A finished order (OrderDetailsBinding): its dishes, gifts and additionals; repeat, pay online, rate. */
class FinishedOrderFragment : BaseFragment(), FinishedOrderView {

    @InjectPresenter
    lateinit var presenter: FinishedOrderPresenter

    private val binding by viewBinding(OrderDetailsBinding::bind)
    private val productRows = OrderRowsAdapter()
    private val additionalRows = OrderRowsAdapter()
    /**
     * Dishes and gifts are kept apart because they arrive through separate calls but share one
     * list.
     */
    private var products: List<OrderRowsAdapter.Row> = emptyList()
    private var gifts: List<OrderRowsAdapter.Row> = emptyList()

    @ProvidePresenter
    fun providePresenter(): FinishedOrderPresenter {
        val graph = getAppComponent()
        val main = MainThreadSchedulers.mainThread()
        // The order id comes from the arguments; a missing one reads as 0.
        return FinishedOrderPresenter(
            GetOrderByIdUseCase(graph.ordersRepository(), Schedulers.io(), main),
            RepeatUseCase(graph.cartRepository(), Schedulers.io(), main),
            AdditionalsMapper(),
            ProductMapper(),
            GetPaymentTypeUseCase(graph.orderRepository(), Schedulers.io(), main)
        ).apply { setOrderId(requireArguments().getInt(ARG_ORDER_ID)) }
    }

    override fun getLayoutRes(): Int = R.layout.order_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.productsRecyclerView.adapter = productRows
        binding.recyclerAdditional.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAdditional.adapter = additionalRows
        // These views of the shared layout stay hidden; the notification returns only when
        // showOnlinePaymentPrompt asks for it.
        listOf(binding.notification, binding.btnSelfCarArrived, binding.orderTipsButton, binding.mapConstraint, binding.mapLayout.root, binding.popoverClickableMap).forEach { it.isVisible = false }
        binding.orderContactButton.setText(R.string.order_repeat)
        binding.orderContactButton.setOnClickListener { presenter.repeatOrder(false) }
        binding.orderCancelButton.setText(R.string.order_rate)
        binding.orderCancelButton.setOnClickListener { askRating() }
        binding.notificationButton.setText(R.string.order_pay)
        binding.notificationButton.setOnClickListener { presenter.showOnlinePayment() }
    }

    private fun askRating() {
        // Five whole stars, so the rating sent is 0 to 5 in steps of 1.
        val stars = RatingBar(requireContext()).apply { numStars = 5; stepSize = 1f }
        AlertDialog.Builder(requireContext()).setTitle(R.string.order_rate).setView(stars)
            .setPositiveButton(R.string.bindings_ok) { _, _ -> presenter.rateOrder(stars.rating) }
            .show()
    }

    private fun price(value: Float) = getString(R.string.order_price, value)

    override fun setLoading(isLoading: Boolean) {
        binding.shimmer.root.isVisible = isLoading
    }

    override fun showError(error: Throwable) {
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
    }

    override fun showOrder(order: Order, products: List<Product>) {
        // Uses the order number, or else the id as text, e.g. no number and id 125 gives 125 in
        // the title.
        binding.toolbarOrderLayout.setTitleText(getString(R.string.order_title, order.number ?: order.id.toString()))
        binding.orderStatusText.text = OrderStatuses(resources.getStringArray(R.array.order_statuses).toList()).of(order.status).title
        // Street and house, each only if present, joined by a comma; no address leaves the text
        // empty.
        binding.orderAddress.text = order.address?.let { listOfNotNull(it.street, it.house).joinToString(", ") }
        binding.sum.text = price(order.sum)
        binding.sale.text = price(order.discount ?: 0f)
        binding.tvDeliverySum.text = price(order.deliveryPrice)
        // The discount is taken off the total, with none counting as 0: a total of 1500 with a
        // discount of 200 shows 1300.
        binding.totalAmountClean.text = price(order.total - (order.discount ?: 0f))
        // Each dish line costs price times quantity, e.g. 2 at 350 gives 700.
        this.products = products.map { OrderRowsAdapter.Row(it.name.orEmpty(), getString(R.string.order_quantity, it.quantity), price(it.price * it.quantity)) }
        // Gifts from an earlier showGifts stay after the dishes, and showGifts does the same the
        // other way, so either order of calls gives dishes then gifts.
        productRows.rows = this.products + gifts
    }

    /** A row per gift unit. */
    override fun showGifts(gifts: List<Product>) {
        this.gifts = gifts.map { OrderRowsAdapter.Row(it.name.orEmpty(), getString(R.string.order_gift), price(0f)) }
        productRows.rows = products + this.gifts
    }

    override fun showItems(items: List<ProductListItem>) {
        // Each additional shows its count and its own price field.
        additionalRows.rows = items.map { OrderRowsAdapter.Row(it.name.orEmpty(), getString(R.string.order_quantity, it.count), price(it.price)) }
    }

    override fun showCartItems(stops: List<Delivery.DeliveryStop>) {
        AlertDialog.Builder(requireContext()).setTitle(R.string.order_stops_title)
            .setItems(stops.map { it.name.orEmpty() }.toTypedArray(), null)
            .setPositiveButton(R.string.bindings_ok, null)
            .setNegativeButton(R.string.order_repeat_without) { _, _ -> presenter.repeatOrder(false, true) }
            .show()
    }

    override fun showOnlinePaymentPrompt() {
        binding.notification.isVisible = true
        binding.notificationTitle.setText(R.string.order_pay_online_prompt)
    }

    /** The payment page of the backend takes the payment. */
    override fun showOnlinePaymentDialog(orderId: Int, amount: Float, description: String, isOrderPayment: Boolean) {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.order_pay_title, orderId))
            .setMessage(listOf(getString(R.string.order_pay_amount, amount), description).filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(R.string.order_pay) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getAppComponent().clientInfo().baseUrl + "pay/" + orderId)))
            }
            .show()
    }

    override fun showRepeatSuccess() {
        Toast.makeText(requireContext(), R.string.order_repeated, Toast.LENGTH_SHORT).show()
    }

    override fun sendRating(orderId: Int, rating: Float) {
        // The star count goes on as a whole number, 4.0 becoming 4, to the rating screen through
        // the result router.
        resultRouter.navigateTo(Screen.create { RatingOrderRedesignFragment.newInstance(orderId, rating.toInt()) })
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"

        fun newInstance(orderId: Int) = FinishedOrderFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId) }
    }
}
