/*
 * Turns a list and an optional selected id, both set before the first view attaches, into map
 * commands issued once on that attach.
 */
package ru.obterel.android.feature.burger.departments

import di.burger.departments.DepartmentsMapView
import models.DepartmentInfo
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/** The restaurants it is given on the map: the chosen one close up with its details, else the first. */
@InjectViewState
class DepartmentsMapPresenter : BasePresenter<DepartmentsMapView>() {
    var departments: List<DepartmentInfo> = emptyList()
    var selectedId: Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.renderMarkers(departments, selectedId)
        // An id not in the list counts as no selection. In that case the first restaurant is
        // centred at zoom 11 instead of 16, and an empty list leaves the camera alone.
        val selected = departments.firstOrNull { it.id == selectedId }
        if (selected != null) {
            viewState.showDepartmentInfoDialog(selected)
            viewState.showLocation(selected.latitude, selected.longitude, CLOSE_ZOOM)
        } else {
            departments.firstOrNull()?.let { viewState.showLocation(it.latitude, it.longitude, CITY_ZOOM) }
        }
    }

    private companion object {
        const val CLOSE_ZOOM = 16f
        const val CITY_ZOOM = 11f
    }
}
