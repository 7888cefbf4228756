/*
 * Lets Moxy build the fragment's presenter through PromoFragment.providePresenter and store it in
 * the presenter field, cast to PromoPresenter.
 */
package promo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PromoFragment$$PresentersBinder` : PresenterBinder<PromoFragment>() {

    inner class PresenterBinding : PresenterField<PromoFragment>("presenter", null, PromoPresenter::class.java) {
        override fun bind(target: PromoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PromoPresenter
        }

        override fun providePresenter(delegated: PromoFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in PromoFragment>>(PresenterBinding())
}
