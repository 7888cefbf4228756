package ru.obterel.android.feature.address.screen.map

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectAddressOnMapFragment$$PresentersBinder` : PresenterBinder<SelectAddressOnMapFragment>() {

    inner class PresenterBinding : PresenterField<SelectAddressOnMapFragment>("presenter", null, SelectAddressOnMapPresenter::class.java) {
        override fun bind(target: SelectAddressOnMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectAddressOnMapPresenter
        }

        override fun providePresenter(delegated: SelectAddressOnMapFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SelectAddressOnMapFragment>>(PresenterBinding())
}
