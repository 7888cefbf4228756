package ru.obterel.android.feature.courier

import config.ConfigResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/** Keeps the last position for a view that attaches later. */
class CourierPositionViewState : MvpViewState<CourierPositionView>(), CourierPositionView {
    override fun showCourier(position: ConfigResult?) {
        val command = object : ViewCommand<CourierPositionView>("showCourier", AddToEndSingleStrategy::class.java) {
            override fun apply(view: CourierPositionView) = view.showCourier(position)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }
}
