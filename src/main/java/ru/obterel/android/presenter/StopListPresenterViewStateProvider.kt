/*
 * Supplies Moxy with a new CheckoutDialogViewState, which buffers StopListPresenter's commands for
 * the dialog.
 */
package ru.obterel.android.presenter

import app.view.CheckoutDialogViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StopListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CheckoutDialogViewState()
}
