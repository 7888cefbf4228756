/*
 * Binds AddressEditDialog to its AddressEditPresenter: the presenter is set on its presenter field
 * and is made by providePresenter.
 */
package ru.obterel.android.feature.burger.address.dialog.edit

import base.OnePresenterBinder

class `AddressEditDialog$$PresentersBinder` : OnePresenterBinder<AddressEditDialog, AddressEditPresenter>(
    AddressEditPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
