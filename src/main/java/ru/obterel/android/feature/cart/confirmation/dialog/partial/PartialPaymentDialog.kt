package ru.obterel.android.feature.cart.confirmation.dialog.partial

import base.BaseDialogFragment

/** The dialog of a partial payment with bonuses; the tree names only its model (PromoView.showPartialPayment). */
class PartialPaymentDialog : BaseDialogFragment() {

    /** What the dialog is shown with; no code of the tree reads members of it. */
    class PartialPaymentModel
}
