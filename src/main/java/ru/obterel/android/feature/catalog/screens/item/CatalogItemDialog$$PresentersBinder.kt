/*
 * Lets Moxy fill CatalogItemDialog's presenter field. The field list holds one entry, which makes
 * the presenter through the dialog and then writes it back into the field with a cast.
 */
package ru.obterel.android.feature.catalog.screens.item

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Tells Moxy that CatalogItemDialog's "presenter" field holds a CartItemPresenter and how to make it. */
class `CatalogItemDialog$$PresentersBinder` : PresenterBinder<CatalogItemDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CatalogItemDialog>> =
        mutableListOf(CartItemPresenterField())

    inner class CartItemPresenterField : PresenterField<CatalogItemDialog>(
        "presenter", null, CartItemPresenter::class.java
    ) {
        // The cast assumes Moxy passes back the CartItemPresenter this field declared; any other
        // type makes it throw.
        override fun bind(target: CatalogItemDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CartItemPresenter
        }

        // Goes through the dialog so the dish's id is set first.
        override fun providePresenter(delegated: CatalogItemDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
