package ru.obterel.android.feature.order.history

import androidx.core.os.bundleOf
import base.BaseFragment

/** The user's orders; no binding of the tree is plainly its view and no presenter fills it. */
class OrdersHistoryFragment : BaseFragment() {

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        fun newInstance(orderId: Int?, isNewOrder: Boolean) =
            OrdersHistoryFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_IS_NEW_ORDER to isNewOrder) }
    }
}
