/*
 * Loads the cities once, on first view attach, and renders the selected city's restaurants as
 * DepartmentInfo. The use case is cancelled when the presenter is destroyed.
 */
package ru.obterel.android.feature.burger.departments

import W8.GetCitiesUseCase
import callback.ResultCallback
import di.burger.departments.DepartmentsView
import model.City
import models.DepartmentInfo
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter

/** The restaurants of the city the app is set to; of every city while none is. */
@InjectViewState
class DepartmentsInfoPresenter(private val getCitiesUseCase: GetCitiesUseCase, private val cache: AppCache) :
    BasePresenter<DepartmentsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCitiesUseCase.execute(object : ResultCallback<List<City>> {
            override fun onSuccess(result: List<City>) {
                // Example: city A has 2 restaurants and city B has 3. A cityId of B gives 3, and
                // an id matching neither gives all 5. A matched city with no restaurants gives an
                // empty list, not the fallback.
                val departments = result.firstOrNull { it.id == cache.cityId }?.departments ?: result.flatMap { it.departments }
                viewState.renderDepartments(departments.map(::DepartmentInfo))
            }

            // DepartmentsView (and its view state) has no way to show an error.
            override fun onError(e: Throwable) = Unit
        }, Unit)
    }

    override fun onDestroy() {
        getCitiesUseCase.cancel()
        super.onDestroy()
    }
}
