/*
 * Tells Moxy how to fill SearchDishDialog's presenter field: it declares one field named presenter
 * of type SearchPresenter, takes the instance from the dialog's providePresenter, and assigns it
 * back to the dialog.
 */
package ru.obterel.android.feature.catalog.screens.home.dialog.search

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SearchDishDialog$$PresentersBinder` : PresenterBinder<SearchDishDialog>() {

    inner class PresenterBinding : PresenterField<SearchDishDialog>("presenter", null, SearchPresenter::class.java) {
        override fun bind(target: SearchDishDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegated: SearchDishDialog): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in SearchDishDialog>>(PresenterBinding())
}
