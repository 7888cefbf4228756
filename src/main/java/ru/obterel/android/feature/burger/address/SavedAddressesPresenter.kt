/*
 * Fetches the user's addresses through GetUserAddresses and hands them to an AddressView, with
 * loading shown during the call. load is public so the screen can fetch again after an edit.
 * onDestroy cancels any request still running.
 */
package ru.obterel.android.feature.burger.address

import addresses.AddressView
import app.usecase.GetUserAddresses
import callback.ResultCallback
import model.Address
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/** The user's saved addresses, of every city. */
@InjectViewState
class SavedAddressesPresenter(private val getUserAddresses: GetUserAddresses) : BasePresenter<AddressView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load()
    }

    fun load() {
        viewState.showLoading(true)
        getUserAddresses.execute(object : ResultCallback<List<Address>> {
            override fun onSuccess(result: List<Address>) {
                viewState.showLoading(false)
                // A null position means the whole list is new, with no single row to refresh.
                viewState.showAddresses(result, null)
            }

            override fun onError(e: Throwable) {
                viewState.showLoading(false)
                viewState.showError(e.message)
            }
        }, GetUserAddresses.AddressParams(null, null))
    }

    override fun onDestroy() {
        getUserAddresses.cancel()
        super.onDestroy()
    }
}
