/*
 * Gives DepartmentPresenter a new DepartmentsViewState, which holds the commands meant for its
 * DepartmentsView.
 */
package ru.obterel.android.feature.burger.departments

import di.burger.departments.DepartmentsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DepartmentsViewState()
}
