/*
 * Lets Moxy fill CourierPositionFragment's presenter field. getPresenterFields returns one
 * CourierPresenterField, which asks the fragment for a new presenter and writes it back into the
 * field.
 */
package ru.obterel.android.feature.courier

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that CourierPositionFragment's "presenter" field holds a CourierPositionPresenter and how to make it. */
class `CourierPositionFragment$$PresentersBinder` : PresenterBinder<CourierPositionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CourierPositionFragment>> = mutableListOf(CourierPresenterField())

    inner class CourierPresenterField : PresenterField<CourierPositionFragment>("presenter", null, CourierPositionPresenter::class.java) {
        override fun bind(target: CourierPositionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CourierPositionPresenter
        }

        // Delegates because the presenter needs two repositories and the order number from the
        // fragment's arguments.
        override fun providePresenter(delegated: CourierPositionFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
