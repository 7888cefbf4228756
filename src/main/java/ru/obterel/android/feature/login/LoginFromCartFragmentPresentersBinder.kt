/*
 * Lets Moxy fill LoginFromCartFragment's presenter field. The single field entry, named
 * "presenter" with a null tag, gets its instance from the fragment's providePresenter and writes
 * it back through bind.
 */
package ru.obterel.android.feature.login

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginFromCartFragment$$PresentersBinder` : PresenterBinder<LoginFromCartFragment>() {

    inner class LoginPresenterField : PresenterField<LoginFromCartFragment>(
        "presenter",
        null,
        LoginFromCartPresenter::class.java
    ) {
        override fun bind(target: LoginFromCartFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter type.
            target.presenter = presenter as LoginFromCartPresenter
        }
        override fun providePresenter(delegated: LoginFromCartFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in LoginFromCartFragment>>(
        LoginPresenterField()
    )
}
