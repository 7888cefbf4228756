/*
 * The outcome of one call: either a result of type T or the error that stopped it.
 */
package callback

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(e: Throwable)
}
