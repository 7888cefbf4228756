/*
 * Lets Moxy fill SelectorOfComboMenuItemsFragment's presenter field. getPresenterFields lists one
 * PresenterBinding, which asks the fragment to make the presenter and then writes it into the
 * field.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectorOfComboMenuItemsFragment$$PresentersBinder` : PresenterBinder<SelectorOfComboMenuItemsFragment>() {

    inner class PresenterBinding : PresenterField<SelectorOfComboMenuItemsFragment>(
        "presenter", null, SelectorOfComboMenuItemsPresenter::class.java
    ) {
        override fun bind(target: SelectorOfComboMenuItemsFragment, presenter: MvpPresenter<*>) {
            // Casts to SelectorOfComboMenuItemsPresenter; if Moxy passes any other type, this
            // throws.
            target.presenter = presenter as SelectorOfComboMenuItemsPresenter
        }

        // Goes through the fragment so the group from its arguments is shown.
        override fun providePresenter(delegated: SelectorOfComboMenuItemsFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SelectorOfComboMenuItemsFragment>>(PresenterBinding())
}
