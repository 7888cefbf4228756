/*
 * Gives Moxy a new BonusDetailsViewState, the command queue between BonusDetailsPresenter and its
 * screen.
 */
package ru.obterel.android.feature.bonus.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BonusDetailsViewState()
}
