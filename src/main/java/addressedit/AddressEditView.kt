/*
 * Contract for the address-editing screen, letting the presenter close it or show an
 * AddressEditError; each command runs once and is not replayed on reattach.
 */
package addressedit

import base.BaseView
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obterel.android.feature.burger.address.dialog.edit.AddressEditError

interface AddressEditView : BaseView, MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorKind: AddressEditError)
}
