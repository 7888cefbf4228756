/*
 * Lets Moxy fill SmsFragment's presenter. getPresenterFields lists one binding: its
 * providePresenter asks the fragment's providePresenter, and its bind casts the presenter Moxy
 * keeps back into the field, so a presenter of any other type fails the cast.
 */
package ru.obterel.android.feature.login.sms

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** SmsFragment's "presenter" field holds an SmsCodePresenter, the one its component injected. */
class `SmsFragment$$PresentersBinder` : PresenterBinder<SmsFragment>() {
    inner class PresenterBinding : PresenterField<SmsFragment>("presenter", null, SmsCodePresenter::class.java) {
        override fun bind(target: SmsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SmsCodePresenter
        }

        override fun providePresenter(delegated: SmsFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SmsFragment>>(PresenterBinding())
}
