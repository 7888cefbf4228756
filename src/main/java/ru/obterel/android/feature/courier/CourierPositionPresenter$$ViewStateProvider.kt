/*
 * Gives each CourierPositionPresenter a fresh CourierPositionViewState to hold the commands for
 * its view.
 */
package ru.obterel.android.feature.courier

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourierPositionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CourierPositionViewState()
}
