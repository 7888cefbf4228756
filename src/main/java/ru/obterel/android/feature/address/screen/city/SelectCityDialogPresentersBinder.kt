/*
 * Binds SelectCityDialog to its SelectCityPresenter, taken from providePresenter and stored in the
 * dialog's presenter field.
 */
package ru.obterel.android.feature.address.screen.city

import base.OnePresenterBinder

class `SelectCityDialog$$PresentersBinder` : OnePresenterBinder<SelectCityDialog, SelectCityPresenter>(
    SelectCityPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
