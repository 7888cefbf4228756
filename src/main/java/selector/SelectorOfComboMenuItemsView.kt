/*
 * The combo picker's view contract: show one group's components, and report the chosen one.
 */
package selector

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obterel.android.feature.catalog.screens.item.CartItemPresenter
import ru.obterel.android.model.ComboModifierModel

/** The combo picker: the components of one combo group, and the one picked. */
interface SelectorOfComboMenuItemsView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showComboModifiers(models: List<ComboModifierModel>, groupTitle: String)

    /**
     * SkipStrategy keeps nothing, so a selection reaches only the views attached at the moment of
     * the call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun onComboModifierSelected(comboModifier: ComboModifierModel, event: CartItemPresenter.Events.Selection)
}
