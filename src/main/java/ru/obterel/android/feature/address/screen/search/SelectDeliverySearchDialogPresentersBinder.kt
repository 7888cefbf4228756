/*
 * Connects the dialog's presenter field to the presenter machinery. providePresenter gets the
 * instance from the dialog's createPresenter, and bind stores it in the dialog's presenter field;
 * both require a non-null dialog.
 */
package ru.obterel.android.feature.address.screen.search

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectDeliverySearchDialog$$PresentersBinder` : PresenterBinder<SelectDeliverySearchDialog?>() {
    inner class PresenterFieldBinding : PresenterField<SelectDeliverySearchDialog?>(
        "presenter",
        null,
        SelectDeliverySearchPresenter::class.java,
    ) {
        override fun bind(delegated: SelectDeliverySearchDialog?, presenter: MvpPresenter<*>) {
            delegated!!.presenter = presenter as SelectDeliverySearchPresenter
        }

        override fun providePresenter(delegated: SelectDeliverySearchDialog?): MvpPresenter<*> {
            return delegated!!.createPresenter()
        }
    }

    /**
     * One binding is returned, matching the single annotated presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SelectDeliverySearchDialog?>> {
        return mutableListOf<PresenterField<in SelectDeliverySearchDialog?>>(PresenterFieldBinding())
    }
}
