package data

/** The message the stop-list dialog shows over the items it names (CheckoutDialogViewState, CheckoutDialogView). */
data class Message(val title: String?, val text: String?)
