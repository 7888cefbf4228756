/*
 * Hands Moxy the view state of OrderPresenter.
 */
package order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new OrderViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OrderViewState()
}
