/*
 * Loads the cities into CitySelectionStore and shows those whose names contain the typed query,
 * marking selectedId. Choosing a city saves it through SaveCityUseCase. Only on success does it
 * become selectedId, and the view is told the city was saved. Each request is framed by loading
 * flags, and failures show their message.
 */
package ru.obterel.android.feature.address.screen.city

import S8.SaveCityUseCase
import Ua.CitySelectionStore
import W8.GetCitiesUseCase
import callback.ResultCallback
import model.Cart
import model.City
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/** The list of cities, narrowed by what was typed; the city chosen becomes the cart's. */
@InjectViewState
class SelectCityPresenter(
    private val getCitiesUseCase: GetCitiesUseCase,
    private val store: CitySelectionStore,
    private val saveCityUseCase: SaveCityUseCase
) : BasePresenter<SelectCityView>() {
    /**
     * Set by the screen when the presenter is provided; null marks no city.
     */
    var selectedId: Int? = null
    /**
     * The trimmed text of the search field; an empty query matches every city.
     */
    private var query = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load()
    }

    /** The cities the flow has loaded already, else the backend's. */
    fun load() {
        // Cities already in the store skip the request and the loading view, and the list is shown
        // at once.
        if (store.cities != null) return showCities()
        viewState.showLoading(true)
        getCitiesUseCase.execute(object : ResultCallback<List<City>> {
            override fun onSuccess(result: List<City>) {
                // Stored before showing, so later loads and searches reuse this list.
                store.cities = result
                viewState.showLoading(false)
                showCities()
            }

            override fun onError(e: Throwable) {
                viewState.showLoading(false)
                viewState.showError(e.message)
            }
        }, Unit)
    }

    fun search(query: String) {
        // Trimmed, so "  abc " filters exactly as "abc" does.
        this.query = query.trim()
        showCities()
    }

    /** A city matches when one of its names contains the query, whatever the case. */
    private fun showCities() {
        // With the query "", every city passes, because any name contains the empty string. With
        // nothing stored yet, the view gets an empty list and shows the not-found note.
        viewState.showCities(
            store.cities.orEmpty().filter { city -> city.names.any { it.contains(query, ignoreCase = true) } },
            selectedId
        )
    }

    fun selectCity(city: City) {
        viewState.showLoading(true)
        saveCityUseCase.execute(object : ResultCallback<Cart> {
            override fun onSuccess(result: Cart) {
                // The mark moves only after a successful save; a failed save leaves the previous
                // city marked.
                selectedId = city.id
                viewState.showLoading(false)
                viewState.onCitySaved()
            }

            override fun onError(e: Throwable) {
                viewState.showLoading(false)
                viewState.showError(e.message)
            }
        }, city.id)
    }

    override fun onDestroy() {
        // Both requests are cancelled, since either may still be running.
        getCitiesUseCase.cancel()
        saveCityUseCase.cancel()
        super.onDestroy()
    }
}
