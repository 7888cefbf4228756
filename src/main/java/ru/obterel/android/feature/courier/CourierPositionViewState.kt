/*
 * Implements CourierPositionView on CommandViewState, wrapping showCourier in a keep command named
 * after the method.
 */
package ru.obterel.android.feature.courier

import base.CommandViewState
import config.Coordinates

/** Keeps the last position for a view that attaches later. */
class CourierPositionViewState : CommandViewState<CourierPositionView>(), CourierPositionView {
    override fun showCourier(position: Coordinates?) = keep("showCourier") { it.showCourier(position) }
}
