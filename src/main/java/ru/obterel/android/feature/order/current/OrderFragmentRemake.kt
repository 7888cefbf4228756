package ru.obterel.android.feature.order.current

import androidx.core.os.bundleOf
import base.BaseFragment
import ru.obterel.android.R

/** The current order (OrderDetailsBinding); the tree has no presenter to fill it. */
class OrderFragmentRemake : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.order_details

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        fun newInstance(orderId: Int?, isNewOrder: Boolean) =
            OrderFragmentRemake().apply { arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_IS_NEW_ORDER to isNewOrder) }
    }
}
