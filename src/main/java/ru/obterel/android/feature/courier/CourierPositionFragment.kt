package ru.obterel.android.feature.courier

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.MapScreenBinding
import base.BaseFragment
import base.viewBinding
import ru.obterel.android.R

/** Where the courier of an order is (MapScreenBinding); the tree has no presenter to fill the map. */
class CourierPositionFragment : BaseFragment() {

    private val binding by viewBinding(MapScreenBinding::bind)

    override fun getLayoutRes(): Int = R.layout.map_screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.setTitleText(getString(R.string.order_title, requireArguments().getString(ARG_ORDER_NUMBER)))
    }

    companion object {
        const val ARG_USE_YANDEX_MAP = "use_yandex_map"
        const val ARG_ORDER_NUMBER = "order_number"

        fun newInstance(isUseYandexMap: Boolean, orderNumber: String) =
            CourierPositionFragment().apply { arguments = bundleOf(ARG_USE_YANDEX_MAP to isUseYandexMap, ARG_ORDER_NUMBER to orderNumber) }
    }
}
