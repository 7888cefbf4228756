/*
 * Lets Moxy create and set the fragment's presenter. getPresenterFields lists one field. Its
 * providePresenter asks the fragment to build an OrderStatusPresenter, and its bind casts the
 * instance Moxy holds and stores it in target.presenter.
 */
package orderstatus

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that OrderStatusFragment's "presenter" field holds an OrderStatusPresenter and how to make it. */
class `OrderStatusFragment$$PresentersBinder` : PresenterBinder<OrderStatusFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderStatusFragment>> = mutableListOf(StatusPresenterField())

    inner class StatusPresenterField : PresenterField<OrderStatusFragment>("presenter", null, OrderStatusPresenter::class.java) {
        override fun bind(target: OrderStatusFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderStatusPresenter
        }

        override fun providePresenter(delegated: OrderStatusFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
