/*
 * Drives the stop-list dialog. It loads the cart lines that cannot be made, then runs either the
 * removal or the delivery change, and reports loading, errors and the menu decision to the view
 * state.
 */
package ru.obterel.android.presenter

import S8.ApplyStopListUseCase
import S8.ChangeDeliveryUseCase
import S8.GetStopListUseCase
import app.view.CheckoutDialogView
import callback.ResultCallback
import model.Cart
import model.CartItem
import moxy.InjectViewState

/**
 * The lines of the cart that the restaurant now serving it cannot make: they are taken off (and
 * with the cart left empty the menu opens), or the delivery choice is dropped to make another.
 */
@InjectViewState
class StopListPresenter(
    private val getStopListUseCase: GetStopListUseCase,
    private val applyStopListUseCase: ApplyStopListUseCase,
    private val changeDeliveryUseCase: ChangeDeliveryUseCase
) : BasePresenter<CheckoutDialogView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading(true)
        getStopListUseCase.execute(object : ResultCallback<List<CartItem>> {
            override fun onSuccess(result: List<CartItem>) {
                viewState.showLoading(false)
                // An empty stop list ends the dialog at once without opening the menu.
                if (result.isEmpty()) viewState.setNavigateToMenu(false) else viewState.showItemsList(result)
            }

            override fun onError(e: Throwable) = failed(e)
        }, Unit)
    }

    /**
     * After removal the menu opens only if the cart has no lines left, e.g. when the removed dish
     * was the cart's only one.
     */
    fun applyStopList() = changeCart(applyStopListUseCase) { cart -> cart.items.isEmpty() }

    fun changeDelivery() = changeCart(changeDeliveryUseCase) { false }

    /**
     * Shared path for both actions: loading goes on, the use case runs with Unit, then loading
     * goes off and the view gets either the menu decision or the error.
     */
    private fun changeCart(useCase: app.base.UseCase<Cart, Unit>, toMenu: (Cart) -> Boolean) {
        viewState.showLoading(true)
        useCase.execute(object : ResultCallback<Cart> {
            override fun onSuccess(result: Cart) {
                viewState.showLoading(false)
                viewState.setNavigateToMenu(toMenu(result))
            }

            override fun onError(e: Throwable) = failed(e)
        }, Unit)
    }

    private fun failed(e: Throwable) {
        viewState.showLoading(false)
        viewState.showThrowError(e)
    }

    /**
     * Asks all three use cases to cancel before Moxy's own teardown.
     */
    override fun onDestroy() {
        listOf(getStopListUseCase, applyStopListUseCase, changeDeliveryUseCase).forEach { it.cancel() }
        super.onDestroy()
    }
}
