/*
 * Supplies Moxy with the CatalogItemViewState that stands between CartItemPresenter and its view.
 */
package ru.obterel.android.feature.catalog.screens.item

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CatalogItemViewState()
}
