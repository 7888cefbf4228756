/*
 * A Moxy view contract for the address screen that adds address list and selection commands to the
 * progress and base views.
 */
package addresses

import base.BaseView
import base.ProgressView
import model.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressView : MvpView, ProgressView, BaseView {
    /**
     * Only the latest call is kept and replayed to a reattached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(addresses: List<Address>, updatePosition: Int?)

    /**
     * Runs once and is not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectPosition(position: Int)
}
