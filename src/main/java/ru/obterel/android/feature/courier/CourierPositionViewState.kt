package ru.obterel.android.feature.courier

import base.CommandViewState
import config.ConfigResult

/** Keeps the last position for a view that attaches later. */
class CourierPositionViewState : CommandViewState<CourierPositionView>(), CourierPositionView {
    override fun showCourier(position: ConfigResult?) = keep("showCourier") { it.showCourier(position) }
}
