package ru.obterel.android.view.dialog

import ru.obterel.android.presenter.StopListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `StopListDialog$$PresentersBinder` : PresenterBinder<StopListDialog>() {

    inner class PresenterBinding : PresenterField<StopListDialog>("presenter", null, StopListPresenter::class.java) {
        override fun bind(target: StopListDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StopListPresenter
        }

        override fun providePresenter(delegated: StopListDialog): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in StopListDialog>>(PresenterBinding())
}
