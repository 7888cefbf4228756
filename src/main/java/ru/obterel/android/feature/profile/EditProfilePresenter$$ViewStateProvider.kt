/*
 * Hands Moxy a new EditProfileViewState each time it asks for the presenter's view state.
 */
package ru.obterel.android.feature.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditProfileViewState()
}
