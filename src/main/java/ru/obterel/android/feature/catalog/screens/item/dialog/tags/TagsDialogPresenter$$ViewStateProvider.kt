/*
 * Gives Moxy a new TagsViewState as the view state for TagsDialogPresenter.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog.tags

import tags.TagsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TagsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TagsViewState()
}
