/*
 * Supplies SelectCityPresenter with a new SelectCityViewState each time a view state is asked for.
 */
package ru.obterel.android.feature.address.screen.city

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectCityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectCityViewState()
}
