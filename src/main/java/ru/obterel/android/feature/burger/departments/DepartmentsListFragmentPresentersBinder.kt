package ru.obterel.android.feature.burger.departments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DepartmentsListFragment$$PresentersBinder` : PresenterBinder<DepartmentsListFragment>() {

    inner class PresenterBinding : PresenterField<DepartmentsListFragment>("presenter", null, DepartmentPresenter::class.java) {
        override fun bind(target: DepartmentsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DepartmentPresenter
        }

        override fun providePresenter(delegated: DepartmentsListFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in DepartmentsListFragment>>(PresenterBinding())
}
