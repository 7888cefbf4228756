/*
 * Fills the fragment's presenter field with the presenter that its providePresenter method
 * creates.
 */
package ru.obterel.android.feature.burger.address

import base.OnePresenterBinder

class `SavedAddressesRedesignFragment$$PresentersBinder` : OnePresenterBinder<SavedAddressesRedesignFragment, SavedAddressesPresenter>(
    SavedAddressesPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
