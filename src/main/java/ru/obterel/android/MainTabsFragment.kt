package ru.obterel.android

import android.os.Bundle
import androidx.core.os.bundleOf
import base.BaseFragment

/**
 * The main screen: the drawer with the user's menu around the content of the chosen tab.
 */
class MainTabsFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.main_drawer

    /** The tab the screen was opened on, or null for the default one. */
    val navigation: MainActivity.Navigation?
        get() = requireArguments().getSerializable(ARG_NAVIGATION) as MainActivity.Navigation?

    companion object {
        const val ARG_NAVIGATION = "navigation"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_CATEGORY_ID = "category_id"
        const val ARG_PRODUCT_ID = "product_id"
        const val ARG_FEEDBACK = "feedback"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        fun newInstance(
            navigation: MainActivity.Navigation?,
            orderId: Int?,
            categoryId: Int?,
            productId: Int?,
            feedbackBundle: Bundle?,
            isNewOrder: Boolean
        ) = MainTabsFragment().apply {
            arguments = bundleOf(
                ARG_NAVIGATION to navigation,
                ARG_ORDER_ID to orderId,
                ARG_CATEGORY_ID to categoryId,
                ARG_PRODUCT_ID to productId,
                ARG_FEEDBACK to feedbackBundle,
                ARG_IS_NEW_ORDER to isNewOrder
            )
        }
    }
}
