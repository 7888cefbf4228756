/*
 * Checks an edited address and sends it through UserApi. The outcome becomes a close or an
 * AddressEditError on the view state. Pending saves are held in one CompositeDisposable, which is
 * cleared when the presenter is destroyed.
 */
package ru.obterel.android.feature.burger.address.dialog.edit

import addressedit.AddressEditView
import app.api.UserApi
import io.reactivex.disposables.CompositeDisposable
import model.Address
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers

/** Saves an edited address among the user's (the backend replaces the one of its id). */
@InjectViewState
class AddressEditPresenter(private val userRepository: UserApi) : BasePresenter<AddressEditView>() {
    private val disposables = CompositeDisposable()

    /** An address without a street is not sent. */
    fun save(address: Address) {
        // A null, empty or whitespace-only street stops here, and no request is made.
        if (address.street.isNullOrBlank()) return viewState.showError(AddressEditError.EmptyStreet)
        // The save runs on the io scheduler and reports on main: true closes the view, while false
        // or any error gives NotSaved.
        disposables.add(
            userRepository.saveAddress(address)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.main())
                .subscribe({ saved ->
                    if (saved) viewState.close() else viewState.showError(AddressEditError.NotSaved)
                }, { viewState.showError(AddressEditError.NotSaved) })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
