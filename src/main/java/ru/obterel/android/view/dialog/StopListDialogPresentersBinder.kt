/*
 * Moxy binder for StopListDialog: it obtains the presenter from providePresenter and stores it in
 * the presenter field.
 */
package ru.obterel.android.view.dialog

import base.OnePresenterBinder
import ru.obterel.android.presenter.StopListPresenter

class `StopListDialog$$PresentersBinder` : OnePresenterBinder<StopListDialog, StopListPresenter>(
    StopListPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
