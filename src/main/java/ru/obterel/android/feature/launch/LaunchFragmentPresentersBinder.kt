/*
 * Lets Moxy fill LaunchFragment's presenter field through one PresenterBinding, which asks the
 * fragment to build the presenter and assigns it with a cast.
 */
package ru.obterel.android.feature.launch

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LaunchFragment$$PresentersBinder` : PresenterBinder<LaunchFragment>() {

    inner class PresenterBinding : PresenterField<LaunchFragment>("presenter", null, LaunchPresenter::class.java) {
        override fun bind(target: LaunchFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LaunchPresenter
        }

        /**
         * The fragment builds it because the presenter's dependencies come from the App.
         */
        override fun providePresenter(delegated: LaunchFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in LaunchFragment>>(PresenterBinding())
}
