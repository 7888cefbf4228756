/*
 * The city list as a screen of the delivery flow. It puts up the flow's dependency graph, injects
 * from it and shows the cities through CityList. The city chosen before comes in the arguments and
 * is handed to the presenter to be marked. Saving a city opens the map, telling it that going back
 * is allowed, that the stop list is checked and that the cities were already shown.
 */
package ru.obterel.android.feature.address.screen.city

import android.os.Bundle
import android.view.View
import app.binding.CitySearchBinding
import base.BaseFragment
import di.delivery.DeliveryFlowInjector
import di.delivery.dropDeliveryFlowGraph
import di.delivery.putDeliveryFlowGraph
import model.City
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.Screen
import ru.obterel.android.R
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment

/** The delivery flow's list of cities; once one is chosen the flow goes on to the map. */
class SelectCityFragment : BaseFragment(), SelectCityView {

    @InjectPresenter
    lateinit var presenter: SelectCityPresenter

    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        // A missing argument reads as -1 and becomes null, so no city is marked.
        selectedId = requireArguments().getInt(ARG_CITY_ID, -1).takeIf { it != -1 }
    }

    private var cityList: CityList? = null
    /**
     * Holds putDeliveryFlowGraph's answer, which is handed back to dropDeliveryFlowGraph when this
     * screen is destroyed.
     */
    private var ownGraph = false

    override fun layoutId() = R.layout.city_search

    override fun onCreate(savedInstanceState: Bundle?) {
        ownGraph = putDeliveryFlowGraph()
        // Injection follows putDeliveryFlowGraph, since the injector is taken from that graph, and
        // precedes super.onCreate, where the presenter may be provided.
        getComponent(DeliveryFlowInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cityList = CityList(CitySearchBinding.bind(view)) { presenter }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropped with the view, so commands arriving after it do nothing.
        cityList = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The graph is dropped only after super.onDestroy has run.
        dropDeliveryFlowGraph(ownGraph)
    }

    override fun showCities(cities: List<City>, selectedId: Int?) {
        cityList?.showCities(cities, selectedId)
    }

    override fun showLoading(value: Boolean) {
        cityList?.showLoading(value)
    }

    override fun showError(error: String?) {
        cityList?.showError(error)
    }

    override fun onCitySaved() {
        activityHelper.hideKeyboard()
        // The map does not open the city dialog, because the third flag says the cities were
        // shown.
        router.navigateTo(Screen.create { SelectAddressOnMapFragment.newInstance(true, true, true) })
    }

    companion object {
        private const val ARG_CITY_ID = "city_id"

        fun newInstance(currentCityId: Int?) = SelectCityFragment().apply {
            // A null city id leaves the bundle empty, which providePresenter reads as no
            // selection.
            arguments = Bundle().apply { currentCityId?.let { putInt(ARG_CITY_ID, it) } }
        }
    }
}
