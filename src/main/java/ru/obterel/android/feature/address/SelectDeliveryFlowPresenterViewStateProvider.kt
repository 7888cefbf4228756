/*
 * Supplies SelectDeliveryFlowPresenter with a new SelectDeliveryFlowViewState each time a view
 * state is asked for.
 */
package ru.obterel.android.feature.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliveryFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectDeliveryFlowViewState()
}
