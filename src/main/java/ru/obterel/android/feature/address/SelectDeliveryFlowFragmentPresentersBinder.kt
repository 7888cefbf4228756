package ru.obterel.android.feature.address

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectDeliveryFlowFragment$$PresentersBinder` : PresenterBinder<SelectDeliveryFlowFragment>() {

    inner class PresenterBinding : PresenterField<SelectDeliveryFlowFragment>("presenter", null, SelectDeliveryFlowPresenter::class.java) {
        override fun bind(target: SelectDeliveryFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectDeliveryFlowPresenter
        }

        override fun providePresenter(delegated: SelectDeliveryFlowFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SelectDeliveryFlowFragment>>(PresenterBinding())
}
