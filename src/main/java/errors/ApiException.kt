package errors

import retrofit2.HttpException

/**
 * A failed backend call: the HTTP code (0 when no answer came), what kind of failure it is, and
 * the body the backend sent with it.
 */
class ApiException(
    message: String?,
    val code: Int = 0,
    val body: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    enum class ErrorType { NETWORK, FORBIDDEN, NOT_FOUND, CLIENT, SERVER }

    val errorType: ErrorType?
        get() = when {
            code == 0 -> if (cause is java.io.IOException) ErrorType.NETWORK else null
            code == 403 -> ErrorType.FORBIDDEN
            code == 404 -> ErrorType.NOT_FOUND
            code < 500 -> ErrorType.CLIENT
            else -> ErrorType.SERVER
        }

    companion object {
        fun fromThrowable(throwable: Throwable): ApiException = when (throwable) {
            is ApiException -> throwable
            is HttpException -> ApiException(
                throwable.message(), throwable.code(), throwable.response()?.errorBody()?.string(), throwable
            )
            else -> ApiException(throwable.message, cause = throwable)
        }
    }
}
