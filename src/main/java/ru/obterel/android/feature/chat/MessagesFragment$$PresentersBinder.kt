/*
 * Lets Moxy fill MessagesFragment's presenter field through one MessagesPresenterField, which
 * makes the presenter via the fragment and assigns it back with a cast.
 */
package ru.obterel.android.feature.chat

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that MessagesFragment's "presenter" field holds a MessagesPresenter and how to make it. */
class `MessagesFragment$$PresentersBinder` : PresenterBinder<MessagesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MessagesFragment>> =
        mutableListOf(MessagesPresenterField())

    inner class MessagesPresenterField : PresenterField<MessagesFragment>(
        "presenter", null, MessagesPresenter::class.java
    ) {
        override fun bind(target: MessagesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MessagesPresenter
        }

        // Delegates so the presenter is built with the chat repository that the fragment takes
        // from its app component.
        override fun providePresenter(delegated: MessagesFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
