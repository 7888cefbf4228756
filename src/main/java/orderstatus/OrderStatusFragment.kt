/*
 * Shows one order's status. onViewCreated puts the order number from the arguments into a
 * placeholder title. showStatus, called through Moxy as the presenter learns the status, then
 * replaces that title, writes the chain of steps reached and sets the image level to the step id.
 */
package orderstatus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.StatusBinding
import base.BaseFragment
import base.viewBinding
import model.Order
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import order.OrderStatuses
import ru.obterel.android.R

/**
 * The status of an order (StatusBinding), titled with its number until the orders feed gives the
 * status: its title, the steps it has moved through and its image.
 */
class OrderStatusFragment : BaseFragment(), OrderStatusView {

    @InjectPresenter
    lateinit var presenter: OrderStatusPresenter

    private val binding by viewBinding(StatusBinding::bind)

    /**
     * The order number must be in the arguments, which newInstance puts there. Without it, the !!
     * throws when Moxy asks for the presenter.
     */
    @ProvidePresenter
    fun providePresenter() = OrderStatusPresenter(
        getAppComponent().ordersRepository(), OrderStatuses(resources.getStringArray(R.array.order_statuses).toList()),
        requireArguments().getString(ARG_ORDER_NUMBER)!!
    )

    override fun getLayoutRes(): Int = R.layout.status

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusTitle.text = getString(R.string.order_status_title, requireArguments().getString(ARG_ORDER_NUMBER))
        binding.statusImage.setImageResource(R.drawable.order_status)
    }

    override fun showStatus(statusTitle: String?, statusId: Int, statuses: List<Order.OrderStatus>) {
        binding.statusTitle.text = statusTitle
        // Keeps the steps with an id up to statusId, so statusId 3 gives the titles of steps 1 → 2
        // → 3. A cancelled or unknown status has id 0, keeps nothing and falls back to
        // statusTitle.
        binding.statusMovement.text = statuses.filter { it.id <= statusId }.joinToString(" → ") { it.title.orEmpty() }.ifEmpty { statusTitle }
        binding.statusImage.setImageLevel(statusId)
    }

    companion object {
        const val ARG_ORDER_NUMBER = "order_number"

        fun newInstance(orderNumber: String) = OrderStatusFragment().apply { arguments = bundleOf(ARG_ORDER_NUMBER to orderNumber) }
    }
}
