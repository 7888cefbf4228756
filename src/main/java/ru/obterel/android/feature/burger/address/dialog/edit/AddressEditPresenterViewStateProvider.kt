/*
 * Gives the presenter a fresh AddressEditViewState to hold and replay its view commands.
 */
package ru.obterel.android.feature.burger.address.dialog.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AddressEditViewState()
}
