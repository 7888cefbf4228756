/*
 * Gives Moxy an OrderStatusViewState as the view state of OrderStatusPresenter.
 */
package orderstatus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderStatusViewState()
}
