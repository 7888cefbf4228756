/*
 * Opens the order screen through OrderFragment, with an optional order id and a new-order flag in
 * its arguments; a null id is stored as null under order_id.
 */
package ru.obterel.android.feature.order.current

import androidx.core.os.bundleOf
import order.OrderFragment

/** The current order (OrderDetailsBinding): the order screen, which without an id shows the current order. */
class OrderFragmentRemake : OrderFragment() {

    companion object {
        const val ARG_ORDER_ID = "order_id"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        fun newInstance(orderId: Int?, isNewOrder: Boolean) =
            OrderFragmentRemake().apply { arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_IS_NEW_ORDER to isNewOrder) }
    }
}
