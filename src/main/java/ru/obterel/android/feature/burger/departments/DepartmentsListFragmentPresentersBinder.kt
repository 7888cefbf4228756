/*
 * Binds DepartmentsListFragment to its DepartmentPresenter: the presenter is set on its field and
 * made by providePresenter.
 */
package ru.obterel.android.feature.burger.departments

import base.OnePresenterBinder

class `DepartmentsListFragment$$PresentersBinder` : OnePresenterBinder<DepartmentsListFragment, DepartmentPresenter>(
    DepartmentPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
