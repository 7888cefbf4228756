/*
 * Creates the view state for SelectDeliverySearchPresenter and returns a new AddressesViewState on
 * each call.
 */
package ru.obterel.android.feature.address.screen.search

import addresses.AddressesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliverySearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressesViewState()
    }
}
