package ru.obterel.android.feature.catalog.screens.item

/**
 * The dish card's presenter is not in this tree; what its screens report back to it is: the
 * combo picker hands over the picked component with a Selection.
 */
class CartItemPresenter {
    sealed class Events {
        object Selection : Events()
    }
}
