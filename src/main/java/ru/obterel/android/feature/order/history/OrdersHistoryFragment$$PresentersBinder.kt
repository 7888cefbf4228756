/*
 * Connects OrdersHistoryFragment to Moxy. Its one field, named presenter and with no tag, gets the
 * presenter Moxy keeps, cast to OrdersHistoryPresenter, and a new presenter comes from the
 * fragment's providePresenter.
 */
package ru.obterel.android.feature.order.history

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that OrdersHistoryFragment's "presenter" field holds an OrdersHistoryPresenter and how to make it. */
class `OrdersHistoryFragment$$PresentersBinder` : PresenterBinder<OrdersHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrdersHistoryFragment>> = mutableListOf(HistoryPresenterField())

    inner class HistoryPresenterField : PresenterField<OrdersHistoryFragment>("presenter", null, OrdersHistoryPresenter::class.java) {
        override fun bind(target: OrdersHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrdersHistoryPresenter
        }

        // The fragment builds the presenter itself, so it can read its own arguments.
        override fun providePresenter(delegated: OrdersHistoryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
