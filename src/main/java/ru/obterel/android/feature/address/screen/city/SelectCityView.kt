/*
 * The city list's view: on top of loading and error display, it shows the filtered cities and
 * hears exactly once that the chosen city was saved.
 */
package ru.obterel.android.feature.address.screen.city

import base.BaseView
import base.ProgressView
import model.City
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectCityView : MvpView, ProgressView, BaseView {
    /** selectedId: the city chosen before, marked in the list. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCities(cities: List<City>, selectedId: Int?)

    /**
     * Runs once, so a view that reattaches does not close or navigate again for the same save.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCitySaved()
}
