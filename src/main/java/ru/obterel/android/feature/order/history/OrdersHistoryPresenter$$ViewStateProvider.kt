/*
 * Gives Moxy an OrdersHistoryViewState to hold OrdersHistoryPresenter's commands for its views.
 */
package ru.obterel.android.feature.order.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrdersHistoryViewState()
}
