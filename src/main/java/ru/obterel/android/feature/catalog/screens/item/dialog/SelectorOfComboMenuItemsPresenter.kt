/*
 * A presenter with no state and no data source of its own: whatever group the caller passes goes
 * straight on to the view.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog

import moxy.InjectViewState
import ru.obterel.android.model.ComboModifierModel
import ru.obterel.android.presenter.BasePresenter
import selector.SelectorOfComboMenuItemsView

/** Shows the components of the combo group the picker was opened with. */
@InjectViewState
class SelectorOfComboMenuItemsPresenter : BasePresenter<SelectorOfComboMenuItemsView>() {

    /**
     * Sends the list and title unchanged; an empty list still reaches the view.
     */
    fun showModifiers(models: List<ComboModifierModel>, groupTitle: String) {
        viewState.showComboModifiers(models, groupTitle)
    }
}
