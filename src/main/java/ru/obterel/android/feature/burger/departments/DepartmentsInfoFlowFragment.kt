/*
 * Hosts either the restaurant list or the map in its container, switched by a radio group.
 * DepartmentsInfoPresenter delivers the restaurants through renderDepartments. Each switch, and
 * each new list, replaces the shown screen through the router with a fresh fragment built from the
 * kept departments and selectedId. A REQUEST_ON_MAP result stores the chosen id and checks the map
 * button, which fires the group's listener and opens the map on that restaurant.
 */
package ru.obterel.android.feature.burger.departments

import android.os.Bundle
import android.view.View
import app.binding.DepartmentsBinding
import base.BaseFlowFragment
import di.burger.departments.DepartmentsComponent
import di.burger.departments.DepartmentsView
import models.DepartmentInfo
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.NavigatorHolder
import navigation.Screen
import ru.obterel.android.R

/** The restaurants, as a list or on the map; "on the map" in the list shows that one on the map. */
class DepartmentsInfoFlowFragment : BaseFlowFragment(), DepartmentsView {

    @InjectPresenter
    lateinit var presenter: DepartmentsInfoPresenter

    lateinit var navigatorHolder: NavigatorHolder

    override lateinit var router: Router

    /**
     * Reads and writes navigatorHolder; because that field is lateinit, reading it before it is
     * set throws.
     */
    override var holder: NavigatorHolder
        get() = navigatorHolder
        set(value) {
            navigatorHolder = value
        }

    @ProvidePresenter
    fun providePresenter() = presenter

    override val containerId get() = R.id.departments_container

    override fun layoutId() = R.layout.departments

    private var binding: DepartmentsBinding? = null
    private var departments: List<DepartmentInfo> = emptyList()
    private var selectedId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base's onCreate runs.
        getComponent(DepartmentsComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // Results are heard on this fragment's child fragment manager. If there is no view, only
        // the id is kept, and the map uses it at the next switch to the map.
        childFragmentManager.setFragmentResultListener(REQUEST_ON_MAP, this) { _, result ->
            selectedId = result.getInt(KEY_ID)
            binding?.radioMap?.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DepartmentsBinding.bind(view).apply {
            title.setTitleText(getString(R.string.delivery_restaurants))
            // The list is checked unless the map already is. The listener is attached afterwards,
            // so this initial check does not replace the screen.
            radioList.isChecked = !radioMap.isChecked
            viewTypesGroup.setOnCheckedChangeListener { _, _ -> showDepartments() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun renderDepartments(departments: List<DepartmentInfo>) {
        this.departments = departments
        showDepartments()
    }

    private fun showDepartments() {
        // Copied to locals so the screen factory uses the values as they are at this moment.
        val list = departments
        val selectedId = selectedId
        // replaceScreen swaps the fragment in the container rather than stacking another one on
        // each switch.
        router.replaceScreen(
            if (binding?.radioMap?.isChecked == true) Screen.create { DepartmentsMapFragment.newInstance(list, selectedId) }
            else Screen.create { DepartmentsListFragment.newInstance(list) }
        )
    }

    companion object {
        /** How the list asks for a restaurant on the map (KEY_ID: which). */
        const val REQUEST_ON_MAP = "departments.ON_MAP"
        const val KEY_ID = "id"
    }
}
