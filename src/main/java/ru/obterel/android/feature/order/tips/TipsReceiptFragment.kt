package ru.obterel.android.feature.order.tips

import androidx.core.os.bundleOf
import base.BaseFragment
import ru.obterel.android.R

/** The receipt of the tips of an order (BankResultBinding); the tree has no presenter to fill it. */
class TipsReceiptFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.bank_result

    companion object {
        const val ARG_ORDER_ID = "order_id"

        fun newInstance(orderId: Int) = TipsReceiptFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId) }
    }
}
