/*
 * Shows one order in OrderDetailsBinding and passes the user's actions to OrderPresenter, which
 * sends back the order, the status steps, the extra lines, the discounts and the OrderState flags
 * through OrderView. The last shown order is kept so the map, status, pay and rating handlers can
 * act on it; they do nothing until showOrder has run. canCancel comes from showState and canRate
 * from showOrder, and both drive one button that either cancels or rates. Navigation goes through
 * resultRouter, and paying opens the browser.
 */
package order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderDetailsBinding
import base.BaseFragment
import base.viewBinding
import delivery.Delivery
import model.Order
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.Screen
import order.view.OrderView
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import ru.obterel.android.feature.order.finished.OrderRowsAdapter
import ru.obterel.android.feature.order.rating.RatingOrderRedesignFragment
import ui.OrderState
import ui.Product
import ui.ProductListItem

/**
 * An order of the user (OrderDetailsBinding), without an id the current one: its dishes, gifts,
 * additionals and sums, its status as the orders feed moves it; cancel, tips, the courier on the
 * map, the support chat, paying it online.
 */
open class OrderFragment : BaseFragment(), OrderView {

    /**
     * Moxy assigns it through the presenters binder.
     */
    @InjectPresenter
    lateinit var presenter: OrderPresenter

    private val binding by viewBinding(OrderDetailsBinding::bind)
    /**
     * The order's dish rows.
     */
    private val productRows = OrderRowsAdapter()
    /**
     * Extra lines, filled by showAddedProducts or showProducts, whichever ran last.
     */
    private val additionalRows = OrderRowsAdapter()
    /**
     * The last order passed to showOrder; null until the first load succeeds.
     */
    private var order: Order? = null
    /**
     * Set by showState: true while the order can still be cancelled.
     */
    private var canCancel = false
    /**
     * Set by showOrder when the order is delivered and has no score yet.
     */
    private var canRate = false

    @ProvidePresenter
    fun providePresenter(): OrderPresenter {
        // args.get is used rather than getInt, so a missing or null id stays null and the
        // presenter loads the current order.
        val args = requireArguments()
        return OrderPresenter(
            getAppComponent().ordersRepository(), OrderStatuses(resources.getStringArray(R.array.order_statuses).toList()),
            args.get(ARG_ORDER_ID) as Int?, args.getBoolean(ARG_IS_NEW_ORDER)
        )
    }

    override fun getLayoutRes(): Int = R.layout.order_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.productsRecyclerView.adapter = productRows
        binding.recyclerAdditional.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAdditional.adapter = additionalRows
        // Hidden up front, before any order is known.
        listOf(binding.btnSelfCarArrived, binding.cntrPaidDelivery, binding.orderStatusTimeRemaining, binding.titleCancelOrder, binding.mapLayout.lostCourierLayout)
            .forEach { it.isVisible = false }
        // The all-false state hides the tips button, the map and the payment notice, and, with
        // canRate still false, the cancel button too.
        showState(OrderState(false, false, false, false))
        binding.statusImage.setImageResource(R.drawable.order_status)
        // One button for two jobs: once the order can be rated it asks for stars, otherwise it
        // asks for a cancel reason.
        binding.orderCancelButton.setOnClickListener { if (canRate) askRating() else askCancelReason() }
        binding.orderTipsButton.setText(R.string.order_tips)
        binding.orderTipsButton.setOnClickListener { presenter.leaveTips() }
        binding.orderContactButton.setText(R.string.order_contact)
        binding.orderContactButton.setOnClickListener { resultRouter.navigateTo(AppScreens.messages()) }
        // Does nothing until an order has been shown.
        binding.popoverClickableMap.setOnClickListener { order?.let { resultRouter.navigateTo(AppScreens.courierPosition(true, number(it))) } }
        listOf(binding.orderStatusesLayout, binding.orderStatusText).forEach { status ->
            status.setOnClickListener { order?.let { resultRouter.navigateTo(AppScreens.orderStatus(number(it))) } }
        }
        binding.notificationTitle.setText(R.string.order_pay_online_prompt)
        binding.notificationButton.setText(R.string.order_pay)
        binding.notificationButton.setOnClickListener {
            // Opens the pay page in a browser: for id 42 the address is the base URL followed by
            // pay/42.
            order?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getAppComponent().clientInfo().baseUrl + "pay/" + it.id))) }
        }
    }

    /**
     * Falls back to the id when the backend gives no number, so id 17 shows as 17.
     */
    private fun number(order: Order) = order.number ?: order.id.toString()

    private fun price(value: Float) = getString(R.string.order_price, value)

    /**
     * The reason field is optional; a blank reason is sent to the presenter as null.
     */
    private fun askCancelReason() {
        val reason = EditText(requireContext()).apply { setHint(R.string.order_cancel_reason) }
        AlertDialog.Builder(requireContext()).setTitle(R.string.order_cancel).setView(reason)
            .setPositiveButton(R.string.order_cancel) { _, _ -> presenter.cancel(reason.text.toString().ifBlank { null }) }
            .show()
    }

    private fun askRating() {
        // Whole stars only; if the user never touches it the rating stays 0 and 0 is passed on.
        val stars = RatingBar(requireContext()).apply { numStars = 5; stepSize = 1f }
        AlertDialog.Builder(requireContext()).setTitle(R.string.order_rate).setView(stars)
            .setPositiveButton(R.string.bindings_ok) { _, _ ->
                order?.let { resultRouter.navigateTo(Screen.create { RatingOrderRedesignFragment.newInstance(it.id, stars.rating.toInt()) }) }
            }
            .show()
    }

    private fun showCancelButton() {
        // Visible when either flag is set, and the rate label wins when both are; showState and
        // showOrder both call this because each changes one of the flags.
        binding.orderCancelButton.isVisible = canCancel || canRate
        binding.orderCancelButton.setText(if (canRate) R.string.order_rate else R.string.order_cancel)
    }

    override fun showState(state: OrderState) {
        canCancel = state.canCancel
        showCancelButton()
        binding.orderTipsButton.isVisible = state.canTip
        // The map and its tap target appear and disappear together with courierOnTheWay.
        listOf(binding.mapConstraint, binding.mapLayout.root, binding.popoverClickableMap).forEach { it.isVisible = state.courierOnTheWay }
        binding.notification.isVisible = state.isPayable
    }

    override fun showLoading(value: Boolean) {
        binding.shimmer.root.isVisible = value
    }

    override fun hideLoading() = showLoading(false)

    override fun showOrder(order: Order, products: List<Product>, appRatePossible: Boolean) {
        this.order = order
        canRate = appRatePossible
        showCancelButton()
        binding.toolbarOrderLayout.setTitleText(getString(R.string.order_title, number(order)))
        // Joins only the parts that are not null: street and house give "street, house", a street
        // alone gives just the street, and no address leaves the text empty.
        binding.orderAddress.text = order.address?.let { listOfNotNull(it.street, it.house).joinToString(", ") }
        binding.sum.text = price(order.sum)
        binding.tvDeliverySum.text = price(order.deliveryPrice)
        // Total less discount, for example 1000 - 150 = 850; a null discount counts as 0.
        binding.totalAmountClean.text = price(order.total - (order.discount ?: 0f))
        // Gifts show a gift label in place of their quantity, and the line price is the unit price
        // times the quantity, for example 250 × 2 = 500.
        productRows.rows = products.map {
            OrderRowsAdapter.Row(it.name.orEmpty(), if (it.isGift) getString(R.string.order_gift) else getString(R.string.order_quantity, it.quantity),
                price(it.price * it.quantity))
        }
    }

    /** Asks the score of a just delivered order; it is sent from the rating screen. */
    override fun showAppRateDialog() = askRating()

    override fun showStops(stopList: List<Delivery.DeliveryStop?>?) {
        // Lists only the names; null entries and null names become empty rows, and tapping a row
        // does nothing.
        AlertDialog.Builder(requireContext()).setTitle(R.string.order_stops_title)
            .setItems(stopList.orEmpty().map { it?.name.orEmpty() }.toTypedArray(), null)
            .setPositiveButton(R.string.bindings_ok, null)
            .show()
    }

    override fun showOrderInfo(info: Order.OrderInfo?) {
        // A null info does nothing; otherwise the tips screen opens for that order id.
        info?.let { resultRouter.navigateTo(AppScreens.tipsReceipt(it.orderId)) }
    }

    override fun showSuccess() {
        Toast.makeText(requireContext(), R.string.order_placed, Toast.LENGTH_SHORT).show()
    }

    override fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus?>?) {
        binding.orderStatusText.text = statusTitle
        binding.statusImage.setImageLevel(statusId)
        // Rebuilt on every call, so repeated feed updates do not pile up rows.
        binding.statusesLayout.removeAllViews()
        statuses.orEmpty().filterNotNull().forEach {
            // Steps up to the current id are enabled: with current id 3, steps 1 to 3 are enabled
            // and later ones are not.
            binding.statusesLayout.addView(TextView(requireContext()).apply { text = it.title; isEnabled = it.id <= statusId })
        }
    }

    override fun showProducts(products: List<ProductListItem?>) {
        // Uses count and price as given, without multiplying, unlike showAddedProducts.
        additionalRows.rows = products.filterNotNull()
            .map { OrderRowsAdapter.Row(it.name.orEmpty(), getString(R.string.order_quantity, it.count), price(it.price)) }
    }

    override fun showEmptyState() {
        binding.orderStatusText.setText(R.string.order_none)
    }

    override fun showAddedProducts(products: List<Product?>?) {
        // The line price is the unit price times the quantity; this replaces whatever showProducts
        // put there.
        additionalRows.rows = products.orEmpty().filterNotNull()
            .map { OrderRowsAdapter.Row(it.name.orEmpty(), getString(R.string.order_quantity, it.quantity), price(it.price * it.quantity)) }
    }

    override fun showDiscounts(allDiscount: Float?, bonusesGained: Float?, order: Order?) {
        binding.sale.text = price(allDiscount ?: 0f)
        // Fractions are dropped, so 12.7 bonuses show as 12, and null shows 0.
        binding.bonusesGained.text = (bonusesGained ?: 0f).toInt().toString()
    }

    override fun showThrowError(e: Throwable) {
        // Shows the throwable's own message.
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        /**
         * A null orderId means the current order; isNewOrder makes the presenter show the
         * order-placed toast first.
         */
        fun newInstance(orderId: Int?, isNewOrder: Boolean) =
            OrderFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_IS_NEW_ORDER to isNewOrder) }
    }
}
