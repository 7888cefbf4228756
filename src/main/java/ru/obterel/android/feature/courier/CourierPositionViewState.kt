package ru.obterel.android.feature.courier

import config.ConfigResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/** Keeps the last position for a view that attaches later. */
class CourierPositionViewState : MvpViewState<CourierPositionView>(), CourierPositionView {
    override fun showCourier(position: ConfigResult?) {
        val command = object : ViewCommand<CourierPositionView>("showCourier", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: CourierPositionView) = view.showCourier(position)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }
}
