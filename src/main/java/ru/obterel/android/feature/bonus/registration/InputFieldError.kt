/*
 * Tells RegistrationForm which required view to mark with an error.
 */
package ru.obterel.android.feature.bonus.registration

/** A field of the bonus registration left empty. */
sealed class InputFieldError {
    object Name : InputFieldError()
    object Birthday : InputFieldError()
}
