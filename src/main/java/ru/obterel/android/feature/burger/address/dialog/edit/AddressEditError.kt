package ru.obterel.android.feature.burger.address.dialog.edit

/**
 * What the edit of a saved address can fail on, as AddressEditView reports it. The edit dialog is
 * not in this tree, so none is named yet.
 */
sealed class AddressEditError
