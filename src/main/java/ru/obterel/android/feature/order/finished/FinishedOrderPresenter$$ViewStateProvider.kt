package ru.obterel.android.feature.order.finished

import ru.obterel.android.feature.order.finished.FinishedOrderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the "$$ViewStateProvider" suffix on the presenter's name
class `FinishedOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new view state instance.
        return FinishedOrderViewState()
    }

}
