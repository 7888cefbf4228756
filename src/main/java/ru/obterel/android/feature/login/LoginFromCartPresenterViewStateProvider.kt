/*
 * Hands Moxy a new LoginFromCartViewState for LoginFromCartPresenter on each getViewState call.
 */
package ru.obterel.android.feature.login

import loginui.LoginFromCartViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginFromCartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginFromCartViewState()
}
