/*
 * Moxy view contract for an address list; only the latest showAddresses call is kept and replayed
 * on reattach.
 */
package address.view

import ru.obterel.android.feature.address.model.AddressModel as AddressItem
import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressesView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(addresses: List<AddressItem>)
}
