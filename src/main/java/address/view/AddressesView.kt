package address.view

import addresses.AddressItem
import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressesView : MvpView, BaseView {
    /**
     * Only the latest list is kept, and it is replayed when the view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(addresses: List<AddressItem>)
}
