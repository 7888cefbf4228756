package ru.obterel.android.feature.burger.address.dialog.edit

/** What the edit of a saved address can fail on, as AddressEditView reports it. */
sealed class AddressEditError {
    /** No street was given: the address is not sent. */
    object EmptyStreet : AddressEditError()

    /** The backend did not keep the address (it refused it, or could not be reached). */
    object NotSaved : AddressEditError()
}
