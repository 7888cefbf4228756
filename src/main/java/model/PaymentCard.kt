package model

/** The card tips are paid with: its masked number and expiry, as the payment form read them. */
data class PaymentCard(val maskedNumber: String, val expiry: String?)
