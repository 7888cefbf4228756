/*
 * Gives Moxy a ResultViewState to hold the tips presenter's ResultView commands between views.
 */
package ru.obterel.android.feature.order.tips

import app.view.ResultViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TipsReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ResultViewState()
}
