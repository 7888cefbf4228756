/*
 * Delegates to ApiException.fromThrowable, exposed as a static method for Java callers.
 */
package errorhandling

import errors.ApiException

/** Turns any failure into the app's ApiException. */
object ErrorMapper {
    @JvmStatic
    fun map(throwable: Throwable): Throwable = ApiException.fromThrowable(throwable)
}
