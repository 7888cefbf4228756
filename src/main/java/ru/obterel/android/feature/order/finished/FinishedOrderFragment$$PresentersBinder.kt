/*
 * Connects FinishedOrderFragment's presenter field to Moxy. The single binding gets a new
 * presenter from the fragment's providePresenter, which builds it with the order id, and bind
 * casts the kept presenter back into the field.
 */
package ru.obterel.android.feature.order.finished

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FinishedOrderFragment$$PresentersBinder` : PresenterBinder<FinishedOrderFragment>() {

    inner class PresenterBinding : PresenterField<FinishedOrderFragment>("presenter", null, FinishedOrderPresenter::class.java) {
        override fun bind(target: FinishedOrderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FinishedOrderPresenter
        }

        override fun providePresenter(delegated: FinishedOrderFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in FinishedOrderFragment>>(PresenterBinding())
}
