/*
 * Moxy view contract for a result screen that shows a screen model, a progress flag and a finished
 * flag. Each method's last call is replayed on reattach.
 */
package app.view

import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ui.ScreenModel

interface ResultView : MvpView, BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showModel(model: ScreenModel?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setProgressVisible(isShow: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setFinished(isFinished: Boolean)
}
