/*
 * Binds SelectCityFragment to its SelectCityPresenter, taken from providePresenter and stored in
 * the fragment's presenter field.
 */
package ru.obterel.android.feature.address.screen.city

import base.OnePresenterBinder

class `SelectCityFragment$$PresentersBinder` : OnePresenterBinder<SelectCityFragment, SelectCityPresenter>(
    SelectCityPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
