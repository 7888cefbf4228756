/*
 * Error hooks with empty defaults, so each view overrides only the forms it shows.
 */
package base

/** What every screen can be told: errors, in the forms the presenters have them. */
interface BaseView {
    fun showThrowError(e: Throwable) {}
    fun showError(error: String?) {}
    fun showError(message: Int) {}
    fun showDefaultError() {}
}
