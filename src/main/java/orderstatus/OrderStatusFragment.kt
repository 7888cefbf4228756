package orderstatus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.StatusBinding
import base.BaseFragment
import base.viewBinding
import ru.obterel.android.R

/** The status of an order (StatusBinding), titled with its number; the tree has no presenter to fill the rest. */
class OrderStatusFragment : BaseFragment() {

    private val binding by viewBinding(StatusBinding::bind)

    override fun getLayoutRes(): Int = R.layout.status

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.e.text = getString(R.string.order_status_title, requireArguments().getString(ARG_ORDER_NUMBER))
    }

    companion object {
        const val ARG_ORDER_NUMBER = "order_number"

        fun newInstance(orderNumber: String) = OrderStatusFragment().apply { arguments = bundleOf(ARG_ORDER_NUMBER to orderNumber) }
    }
}
