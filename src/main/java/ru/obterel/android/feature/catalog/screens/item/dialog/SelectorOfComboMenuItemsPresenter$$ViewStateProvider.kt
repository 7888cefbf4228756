/*
 * Gives each SelectorOfComboMenuItemsPresenter a fresh SelectorOfComboMenuItemsViewState to hold
 * the commands meant for its view.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import selector.SelectorOfComboMenuItemsViewState

class `SelectorOfComboMenuItemsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectorOfComboMenuItemsViewState()
}
