/*
 * Gives Moxy a PromoViewState as the view state through which PromoPresenter reaches PromoView.
 */
package promo

import app.view.PromoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PromoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PromoViewState()
}
