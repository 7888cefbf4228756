/*
 * Gives Moxy a new RegistrationBonusViewState to hold RegistrationBonusPresenter's commands for
 * its fragment.
 */
package ru.obterel.android.feature.bonus.registration

import app.bonus.registration.RegistrationBonusViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RegistrationBonusViewState()
}
