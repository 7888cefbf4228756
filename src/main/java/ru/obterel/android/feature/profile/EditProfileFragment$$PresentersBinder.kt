/*
 * Connects EditProfileFragment to Moxy. The field named presenter, with no tag, receives the held
 * presenter cast to EditProfilePresenter, and a new one is built by the fragment's
 * providePresenter from the user and geo repositories.
 */
package ru.obterel.android.feature.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that EditProfileFragment's "presenter" field holds an EditProfilePresenter and how to make it. */
class `EditProfileFragment$$PresentersBinder` : PresenterBinder<EditProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileFragment>> = mutableListOf(Field())

    inner class Field : PresenterField<EditProfileFragment>("presenter", null, EditProfilePresenter::class.java) {
        override fun bind(target: EditProfileFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditProfilePresenter
        }

        override fun providePresenter(delegated: EditProfileFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
