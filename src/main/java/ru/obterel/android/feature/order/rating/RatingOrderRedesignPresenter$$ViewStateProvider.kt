/*
 * Gives Moxy a RatingOrderViewState to hold the rating presenter's view commands between views.
 */
package ru.obterel.android.feature.order.rating

import app.order.rating.RatingOrderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingOrderRedesignPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RatingOrderViewState()
}
