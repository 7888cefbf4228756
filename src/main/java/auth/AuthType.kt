/*
 * The ways a login code can be delivered, each paired with the name the backend uses for it.
 */
package auth

/** How the login code reaches the user; value is the backend's name of it. */
enum class AuthType(val value: String) {
    SMS("sms"),
    CALL("call")
}
