/*
 * A sealed choice between a signed-in user and signed out, so a when over it needs no else branch.
 */
package auth

import model.User

sealed class LoginState {
    data class LoggedIn(val user: User) : LoginState()
    object LoggedOut : LoginState()
}
