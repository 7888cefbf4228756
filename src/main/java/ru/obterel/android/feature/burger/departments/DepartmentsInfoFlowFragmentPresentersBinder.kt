package ru.obterel.android.feature.burger.departments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DepartmentsInfoFlowFragment$$PresentersBinder` : PresenterBinder<DepartmentsInfoFlowFragment>() {

    inner class PresenterBinding : PresenterField<DepartmentsInfoFlowFragment>("presenter", null, DepartmentsInfoPresenter::class.java) {
        override fun bind(target: DepartmentsInfoFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DepartmentsInfoPresenter
        }

        override fun providePresenter(delegated: DepartmentsInfoFlowFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in DepartmentsInfoFlowFragment>>(PresenterBinding())
}
