/*
 * Shows restaurants as placemarks on a map, with a bottom sheet holding one restaurant's details.
 * newInstance packs the list and an optional selected id into arguments. providePresenter loads
 * them into DepartmentsMapPresenter, which then calls renderMarkers, showDepartmentInfoDialog and
 * showLocation. The sheet starts hidden, appears through showDepartmentInfoDialog and is hidden
 * again by its cancel button.
 */
package ru.obterel.android.feature.burger.departments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.DepartmentMapBinding
import base.BaseFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import di.burger.departments.DepartmentsComponent
import di.burger.departments.DepartmentsMapView
import models.DepartmentInfo
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import java.util.ArrayList

/** The restaurants on the map, one of them chosen with its details below. */
class DepartmentsMapFragment : BaseFragment(), DepartmentsMapView {

    @InjectPresenter
    lateinit var presenter: DepartmentsMapPresenter

    @Suppress("UNCHECKED_CAST")
    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        departments = requireArguments().getSerializable(ARG_DEPARTMENTS) as List<DepartmentInfo>
        // -1 means no selection and is read back as null, so a real id of -1 would also read as
        // none.
        selectedId = requireArguments().getInt(ARG_SELECTED_ID, -1).takeIf { it != -1 }
    }

    /**
     * Binds the current view at each access; requireView throws when there is no view.
     */
    private val binding get() = DepartmentMapBinding.bind(requireView())

    override fun layoutId() = R.layout.department_map

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(DepartmentsComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Phone and call button are hidden here, and the shown code never makes them visible
        // again.
        with(binding) {
            bottomSheetLayout.isVisible = false
            departmentPhone.isVisible = false
            callButton.isVisible = false
            cancelButton.setOnClickListener { bottomSheetLayout.isVisible = false }
        }
    }

    override fun renderMarkers(departmentsInfo: List<DepartmentInfo>, selectedId: Int?) {
        val marks = binding.mapView.map.mapObjects
        // Cleared first so that a repeated render does not stack placemarks.
        marks.clear()
        departmentsInfo.forEach {
            // The selected restaurant gets z-index 1 and the rest get 0, so the selected one is
            // drawn on top.
            marks.addPlacemark(Point(it.latitude, it.longitude)).setZIndex(if (it.id == selectedId) 1f else 0f)
        }
    }

    override fun showDepartmentInfoDialog(departmentInfo: DepartmentInfo) = with(binding) {
        departmentAddress.text = getString(R.string.delivery_restaurant_address, departmentInfo.name, departmentInfo.address)
        departmentWorkTime.text = departmentInfo.workTime
        bottomSheetLayout.isVisible = true
    }

    override fun showLocation(latitude: Double?, longitude: Double?, zoom: Float) {
        // Moves the camera only when both coordinates are present; otherwise it stays where it is.
        if (latitude != null && longitude != null) {
            binding.mapView.map.move(CameraPosition(Point(latitude, longitude), zoom, 0f, 0f))
        }
    }

    companion object {
        private const val ARG_DEPARTMENTS = "departments"
        private const val ARG_SELECTED_ID = "selected_id"

        fun newInstance(departments: List<DepartmentInfo>, selectedId: Int? = null) = DepartmentsMapFragment().apply {
            // A null selectedId is stored as -1 because a Bundle int cannot be null.
            arguments = bundleOf(ARG_DEPARTMENTS to ArrayList(departments), ARG_SELECTED_ID to (selectedId ?: -1))
        }
    }
}
