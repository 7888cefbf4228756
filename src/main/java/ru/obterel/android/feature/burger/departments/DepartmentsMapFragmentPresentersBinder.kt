package ru.obterel.android.feature.burger.departments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DepartmentsMapFragment$$PresentersBinder` : PresenterBinder<DepartmentsMapFragment>() {

    inner class PresenterBinding : PresenterField<DepartmentsMapFragment>("presenter", null, DepartmentsMapPresenter::class.java) {
        override fun bind(target: DepartmentsMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DepartmentsMapPresenter
        }

        override fun providePresenter(delegated: DepartmentsMapFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in DepartmentsMapFragment>>(PresenterBinding())
}
