/*
 * Connects RatingOrderRedesignFragment to Moxy. The field named presenter, with no tag, receives
 * the presenter cast to RatingOrderRedesignPresenter. A new one is built by the fragment's
 * providePresenter, which also gives it the order id and the score.
 */
package ru.obterel.android.feature.order.rating

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RatingOrderRedesignFragment$$PresentersBinder` : PresenterBinder<RatingOrderRedesignFragment>() {

    inner class PresenterBinding : PresenterField<RatingOrderRedesignFragment>("presenter", null, RatingOrderRedesignPresenter::class.java) {
        override fun bind(target: RatingOrderRedesignFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RatingOrderRedesignPresenter
        }

        override fun providePresenter(delegated: RatingOrderRedesignFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in RatingOrderRedesignFragment>>(PresenterBinding())
}
