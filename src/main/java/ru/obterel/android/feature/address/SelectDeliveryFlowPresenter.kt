/*
 * Picks the delivery flow's first screen. When the first view attaches, the cities are fetched
 * once. The view then opens the city list if there are two or more cities, and the map otherwise.
 * A failed fetch shows its message instead.
 */
package ru.obterel.android.feature.address

import W8.GetCitiesUseCase
import callback.ResultCallback
import model.City
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/** The delivery address flow: a city is chosen first where there is more than one. */
@InjectViewState
class SelectDeliveryFlowPresenter(private val getCitiesUseCase: GetCitiesUseCase) :
    BasePresenter<SelectDeliveryFlowView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCitiesUseCase.execute(object : ResultCallback<List<City>> {
            override fun onSuccess(result: List<City>) {
                // Exactly one city, or an empty list, gives false, so the flow starts on the map.
                viewState.openFirstScreen(result.size > 1)
            }

            override fun onError(e: Throwable) {
                viewState.showError(e.message)
            }
        }, Unit)
    }

    override fun onDestroy() {
        // Stops the fetch started in onFirstViewAttach if it is still running, before the
        // presenter goes away.
        getCitiesUseCase.cancel()
        super.onDestroy()
    }
}
