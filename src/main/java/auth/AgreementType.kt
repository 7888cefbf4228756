/*
 * Both entries share the key agreement and differ only in value.
 */
package auth

/** The info pages a user accepts when logging in, by the backend's key and value of each. */
enum class AgreementType(val key: String, val value: String) {
    PRIVATE_POLICY("agreement", "privacy"),
    PUBLIC_OFFER("agreement", "offer")
}
