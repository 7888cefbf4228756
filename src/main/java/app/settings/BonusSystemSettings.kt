/*
 * Holds the bonus program's switch and an optional registration bonus; by default it is off with
 * none.
 */
package app.settings

data class BonusSystemSettings(
    val isEnabled: Boolean = false,
    val registrationBonus: Int? = null
)
