/*
 * A single-method callback: apply takes no arguments, returns nothing.
 */
package app.gifts

interface ApplyAction {
    fun apply()
}
