/*
 * Gives Moxy a way to create the fragment's one presenter and put it into the fragment.
 * getPresenterFields lists a single Field. The Field's providePresenter asks the fragment's own
 * @ProvidePresenter method for the presenter, and bind writes it back into the field.
 */
package ru.obterel.android.feature.bonus.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that BonusDetailsFragment's "presenter" field holds a BonusDetailsPresenter and how to make it. */
class `BonusDetailsFragment$$PresentersBinder` : PresenterBinder<BonusDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusDetailsFragment>> = mutableListOf(Field())

    inner class Field : PresenterField<BonusDetailsFragment>("presenter", null, BonusDetailsPresenter::class.java) {
        override fun bind(target: BonusDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the Field is declared for BonusDetailsPresenter.
            target.presenter = presenter as BonusDetailsPresenter
        }

        override fun providePresenter(delegated: BonusDetailsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
