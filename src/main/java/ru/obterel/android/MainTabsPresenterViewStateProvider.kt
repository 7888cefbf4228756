/*
 * Gives Moxy a new ProfileViewState on each call, standing for MainTabsPresenter's view.
 */
package ru.obterel.android

import app.view.ProfileViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainTabsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProfileViewState()
}
