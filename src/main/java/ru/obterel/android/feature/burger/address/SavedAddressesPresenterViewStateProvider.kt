/*
 * Gives Moxy a new AddressViewState to replay SavedAddressesPresenter's calls to its screen.
 */
package ru.obterel.android.feature.burger.address

import addresses.AddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SavedAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AddressViewState()
}
