/*
 * A login answer: the user and a token that may be null.
 */
package dto

data class AuthResponse(val user: UserDto, val token: String?)
