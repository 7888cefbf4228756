/*
 * Keeps string resource ids, not text, for code to resolve later.
 */
package resources

import ru.obterel.android.R

/** String resources the data layer reports with. */
object Strings {
    val cartErrorMessage: Int = R.string.cart_error_message
}
