/*
 * Connects MainTabsFragment's presenter field to Moxy through one binding, which has the fragment
 * make its presenter and then stores it in the fragment.
 */
package ru.obterel.android

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainTabsFragment$$PresentersBinder` : PresenterBinder<MainTabsFragment>() {

    inner class PresenterBinding : PresenterField<MainTabsFragment>("presenter", null, MainTabsPresenter::class.java) {
        override fun bind(target: MainTabsFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not a MainTabsPresenter throws ClassCastException here.
            target.presenter = presenter as MainTabsPresenter
        }

        override fun providePresenter(delegated: MainTabsFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in MainTabsFragment>>(PresenterBinding())
}
