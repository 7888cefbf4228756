/*
 * Gives Moxy a way to fill and create RegistrationBonusFragment's presenter field through one
 * PresenterBinding. providePresenter asks the fragment's @ProvidePresenter method. bind writes the
 * presenter back into the field, with a cast to RegistrationBonusPresenter.
 */
package ru.obterel.android.feature.bonus.registration

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** RegistrationBonusFragment's "presenter" field, the one its component injected. */
class `RegistrationBonusFragment$$PresentersBinder` : PresenterBinder<RegistrationBonusFragment>() {
    inner class PresenterBinding :
        PresenterField<RegistrationBonusFragment>("presenter", null, RegistrationBonusPresenter::class.java) {
        override fun bind(target: RegistrationBonusFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RegistrationBonusPresenter
        }

        override fun providePresenter(delegated: RegistrationBonusFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    /**
     * The list has a single entry, so the fragment has exactly one presenter field for Moxy to
     * manage.
     */
    override fun getPresenterFields() = mutableListOf<PresenterField<in RegistrationBonusFragment>>(PresenterBinding())
}
