/*
 * Holds a list set from outside and renders it once, when its first view attaches, so the list
 * must be set before that.
 */
package ru.obterel.android.feature.burger.departments

import di.burger.departments.DepartmentsView
import models.DepartmentInfo
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/** The list of restaurants it is given. */
@InjectViewState
class DepartmentPresenter : BasePresenter<DepartmentsView>() {
    var departments: List<DepartmentInfo> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.renderDepartments(departments)
    }
}
