package ru.obterel.android.feature.address.screen.city

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectCityDialog$$PresentersBinder` : PresenterBinder<SelectCityDialog>() {

    inner class PresenterBinding : PresenterField<SelectCityDialog>("presenter", null, SelectCityPresenter::class.java) {
        override fun bind(target: SelectCityDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectCityPresenter
        }

        override fun providePresenter(delegated: SelectCityDialog): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SelectCityDialog>>(PresenterBinding())
}
