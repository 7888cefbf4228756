/*
 * Binds DepartmentsInfoFlowFragment to its DepartmentsInfoPresenter: the presenter is set on its
 * field and made by providePresenter.
 */
package ru.obterel.android.feature.burger.departments

import base.OnePresenterBinder

class `DepartmentsInfoFlowFragment$$PresentersBinder` : OnePresenterBinder<DepartmentsInfoFlowFragment, DepartmentsInfoPresenter>(
    DepartmentsInfoPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
