/*
 * Binds SelectAddressOnMapFragment to its SelectAddressOnMapPresenter, taken from providePresenter
 * and stored in the fragment's presenter field.
 */
package ru.obterel.android.feature.address.screen.map

import base.OnePresenterBinder

class `SelectAddressOnMapFragment$$PresentersBinder` : OnePresenterBinder<SelectAddressOnMapFragment, SelectAddressOnMapPresenter>(
    SelectAddressOnMapPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
