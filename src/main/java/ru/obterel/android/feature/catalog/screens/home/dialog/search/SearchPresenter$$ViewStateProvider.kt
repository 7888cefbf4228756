/*
 * Gives Moxy the SearchViewState that stands between SearchPresenter and its view and passes
 * commands on to a view that attaches later.
 */
package ru.obterel.android.feature.catalog.screens.home.dialog.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import search.SearchViewState

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SearchViewState()
}
