package ru.obterel.android.feature.address.screen.city

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectCityFragment$$PresentersBinder` : PresenterBinder<SelectCityFragment>() {

    inner class PresenterBinding : PresenterField<SelectCityFragment>("presenter", null, SelectCityPresenter::class.java) {
        override fun bind(target: SelectCityFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectCityPresenter
        }

        override fun providePresenter(delegated: SelectCityFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SelectCityFragment>>(PresenterBinding())
}
