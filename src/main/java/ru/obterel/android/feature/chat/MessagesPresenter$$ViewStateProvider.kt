/*
 * Gives Moxy a new MessagesViewState on every call of getViewState, so no call shares another's
 * view state.
 */
package ru.obterel.android.feature.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MessagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MessagesViewState()
}
