/*
 * Tells Moxy where TagsDialog keeps its presenter. It registers one field named "presenter", with
 * a null tag and the type TagsDialogPresenter. The dialog's providePresenter supplies the
 * instance, and bind writes it back into that field.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog.tags

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TagsDialog$$PresentersBinder` : PresenterBinder<TagsDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TagsDialog>> =
        mutableListOf<PresenterField<in TagsDialog>>().apply {
            add(TagsDialogPresenterField())
        }

    inner class TagsDialogPresenterField : PresenterField<TagsDialog>(
        "presenter",
        null,
        TagsDialogPresenter::class.java
    ) {
        override fun bind(target: TagsDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TagsDialogPresenter
        }

        override fun providePresenter(delegated: TagsDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
