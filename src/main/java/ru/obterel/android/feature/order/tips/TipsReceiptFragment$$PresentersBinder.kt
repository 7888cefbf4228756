/*
 * Connects TipsReceiptFragment to Moxy. The field named presenter, with no tag, is filled by
 * casting the held presenter to TipsReceiptPresenter, and a new presenter comes from the
 * fragment's providePresenter with the order id from its arguments.
 */
package ru.obterel.android.feature.order.tips

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that TipsReceiptFragment's "presenter" field holds a TipsReceiptPresenter and how to make it. */
class `TipsReceiptFragment$$PresentersBinder` : PresenterBinder<TipsReceiptFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TipsReceiptFragment>> = mutableListOf(TipsPresenterField())

    inner class TipsPresenterField : PresenterField<TipsReceiptFragment>("presenter", null, TipsReceiptPresenter::class.java) {
        override fun bind(target: TipsReceiptFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TipsReceiptPresenter
        }

        override fun providePresenter(delegated: TipsReceiptFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
