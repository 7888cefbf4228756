/*
 * Gives Moxy a new LaunchViewState each time it asks for this presenter's view state.
 */
package ru.obterel.android.feature.launch

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import launchview.LaunchViewState

class `LaunchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LaunchViewState()
}
