/*
 * Drives SearchDishDialog through SearchView. Queries go to a products use case, and the history
 * use case refills the chips after each successful search. Cart changes go through OrderCartApi,
 * and the cart that comes back is pushed to the view. On first attach it shows the view, loads the
 * history and fetches the cart once, so the counts appear. The use cases and cart requests are
 * cancelled in onDestroy.
 */
package ru.obterel.android.feature.catalog.screens.home.dialog.search

import app.api.OrderCartApi
import app.shop.usecase.GetProductsByQueryUseCase
import app.usecase.GetSearchHistory
import callback.ResultCallback
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import model.Cart
import model.ProductDetails
import model.SearchHistory
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import search.SearchView

/**
 * Searches the catalog by a dish's name and remembers the queries (the backend keeps them);
 * the dishes found go to the cart one by one.
 */
@InjectViewState
class SearchPresenter(
    private val getProductsByQuery: GetProductsByQueryUseCase,
    private val getSearchHistory: GetSearchHistory,
    private val cartRepository: OrderCartApi,
    private val executionScheduler: Scheduler,
    private val postExecutionScheduler: Scheduler
) : BasePresenter<SearchView>() {
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showView()
        loadHistory()
        updateCart(cartRepository.getCart(), null)
    }

    /** A blank query shows no dishes and the past queries; others show what the backend found. */
    fun search(query: String) {
        // The running search is cancelled before a new query or a blank one is handled.
        getProductsByQuery.cancel()
        if (query.isBlank()) {
            viewState.showResultSearch(emptyList(), false)
            return
        }
        viewState.showLoading(true)
        getProductsByQuery.execute(object : ResultCallback<List<ProductDetails>> {
            override fun onSuccess(result: List<ProductDetails>) {
                viewState.showLoading(false)
                viewState.showResultSearch(result, true)
                // History is reloaded after a successful search, so the query just sent can appear
                // among the chips.
                loadHistory()
            }

            override fun onError(e: Throwable) {
                viewState.showLoading(false)
                viewState.showThrowError(e)
            }
        }, query.trim())
    }

    fun openItem(id: Int) = viewState.showCardCatalogItem(id)

    fun addItem(id: Int) = updateCart(cartRepository.addItem(id), id)

    fun removeItem(id: Int) = updateCart(cartRepository.removeItem(id), id)

    private fun loadHistory() {
        getSearchHistory.execute(object : ResultCallback<SearchHistory> {
            override fun onSuccess(result: SearchHistory) = viewState.showSearchHistory(result.items)

            override fun onError(e: Throwable) = viewState.showThrowError(e)
        }, null)
    }

    /**
     * The first cart load and every + and - go through here. A null id means there is no single
     * row to refresh.
     */
    private fun updateCart(request: Single<Cart>, id: Int?) {
        disposables.add(request.subscribeOn(executionScheduler).observeOn(postExecutionScheduler).subscribe({ cart ->
            viewState.doOnCartUpdates(cart)
            id?.let { viewState.updateCatalogItem(it) }
        }, { viewState.showThrowError(it) }))
    }

    override fun onDestroy() {
        getProductsByQuery.cancel()
        getSearchHistory.cancel()
        disposables.clear()
        super.onDestroy()
    }
}
