/*
 * Binds DepartmentsMapFragment to its DepartmentsMapPresenter: the presenter is set on its field
 * and made by providePresenter.
 */
package ru.obterel.android.feature.burger.departments

import base.OnePresenterBinder

class `DepartmentsMapFragment$$PresentersBinder` : OnePresenterBinder<DepartmentsMapFragment, DepartmentsMapPresenter>(
    DepartmentsMapPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
