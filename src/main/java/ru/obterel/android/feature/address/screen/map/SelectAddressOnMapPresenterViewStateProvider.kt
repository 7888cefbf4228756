/*
 * Gives Moxy a new SelectAddressOnMapViewState to hold and replay the commands of
 * SelectAddressOnMapPresenter's view.
 */
package ru.obterel.android.feature.address.screen.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectAddressOnMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectAddressOnMapViewState()
}
