/*
 * Lets Moxy fill OrderFragment.presenter: it lists the single presenter field, has the fragment
 * build the presenter and assigns it back.
 */
package order

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that OrderFragment's "presenter" field holds an OrderPresenter and how to make it. */
class `OrderFragment$$PresentersBinder` : PresenterBinder<OrderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderFragment>> = mutableListOf(OrderPresenterField())

    inner class OrderPresenterField : PresenterField<OrderFragment>("presenter", null, OrderPresenter::class.java) {
        override fun bind(target: OrderFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the fragment's providePresenter returns an OrderPresenter.
            target.presenter = presenter as OrderPresenter
        }

        // Delegates so the presenter is built from the fragment's arguments and app component.
        override fun providePresenter(delegated: OrderFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
