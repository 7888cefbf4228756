/*
 * Gives DepartmentsMapPresenter a new DepartmentsMapViewState, which holds the commands meant for
 * its DepartmentsMapView.
 */
package ru.obterel.android.feature.burger.departments

import di.burger.departments.DepartmentsMapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartmentsMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DepartmentsMapViewState()
}
