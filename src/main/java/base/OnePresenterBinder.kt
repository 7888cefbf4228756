/*
 * Gives Moxy a binder for a screen's single presenter field. Moxy calls provide to create the
 * presenter for the tag "presenter", and then set hands the presenter to the screen.
 */
package base

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** A screen's Moxy binder of its one presenter field, "presenter", which the screen provides. */
open class OnePresenterBinder<T, P : MvpPresenter<*>>(
    presenterClass: Class<P>,
    private val set: (T, P) -> Unit,
    private val provide: (T) -> P
) : PresenterBinder<T>() {
    private val field = object : PresenterField<T>("presenter", null, presenterClass) {
        // The cast is unchecked because P is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        override fun bind(target: T, presenter: MvpPresenter<*>) = set(target, presenter as P)

        override fun providePresenter(delegated: T): MvpPresenter<*> = provide(delegated)
    }

    /**
     * Returns a new mutable list on each call, holding the one field.
     */
    override fun getPresenterFields() = mutableListOf<PresenterField<in T>>(field)
}
