/*
 * Shows the city search as a dialog over a screen of the flow. It is injected from the delivery
 * flow graph before the presenter is provided. The presenter's commands go to a CityList built on
 * the dialog's view and dropped with it, so commands arriving without a view do nothing. Once the
 * city is saved, the dialog hides the keyboard and dismisses itself.
 */
package ru.obterel.android.feature.address.screen.city

import android.os.Bundle
import android.view.View
import app.binding.CitySearchBinding
import base.BaseDialog
import com.github.terrakok.cicerone.Router
import di.delivery.DeliveryFlowInjector
import model.City
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R

/** The cities in a dialog, for a screen of the flow that was opened without the list of cities. */
class SelectCityDialog : BaseDialog(), SelectCityView {

    @InjectPresenter
    lateinit var presenter: SelectCityPresenter

    /**
     * Set by injection along with the presenter.
     */
    lateinit var router: Router

    @ProvidePresenter
    fun providePresenter() = presenter

    private var cityList: CityList? = null

    override fun getLayoutId() = R.layout.city_search

    override fun getDialogHeight() = 75

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is filled before
        // providePresenter can be asked for it.
        getInit(DeliveryFlowInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built after super.onViewCreated, on the shared city_search layout.
        cityList = CityList(CitySearchBinding.bind(view)) { presenter }
    }

    override fun onDestroyView() {
        // Dropped with the view, so no binding of a destroyed view is kept.
        cityList = null
        super.onDestroyView()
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

    /**
     * Unlike the city screen, the dialog leaves the flow where it is and only closes.
     */
    override fun onCitySaved() {
        activityHelper.hideKeyboard()
        dismiss()
    }
}
