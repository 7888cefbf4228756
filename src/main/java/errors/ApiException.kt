/*
 * Converts failures into one exception type that carries the HTTP status and the error body.
 * fromThrowable passes an ApiException through unchanged. It reads an HttpException's error body
 * once and keeps both the body and the code, and it wraps anything else with code 0. errorType is
 * worked out anew from the code on each read.
 */
package errors

import com.google.gson.Gson
import responses.BaseResponse
import retrofit2.HttpException

/**
 * A failed backend call: the HTTP code (0 when no answer came), what kind of failure it is, and
 * the body the backend sent with it. The message is the backend's own (the body's errorMessage) where
 * the answer carries one, else the HTTP reason.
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
            // Code 0 means no HTTP answer came. An IOException cause, such as
            // NoConnectivityException, gives NETWORK; any other cause gives null.
            code == 0 -> if (cause is java.io.IOException) ErrorType.NETWORK else null
            code == 403 -> ErrorType.FORBIDDEN
            code == 404 -> ErrorType.NOT_FOUND
            // Any code below 500 other than 403 and 404 counts as CLIENT, for example 401.
            code < 500 -> ErrorType.CLIENT
            else -> ErrorType.SERVER
        }

    companion object {
        fun fromThrowable(throwable: Throwable): ApiException = when (throwable) {
            is ApiException -> throwable
            is HttpException -> throwable.response()?.errorBody()?.string().let { body ->
                ApiException(errorMessage(body) ?: throwable.message(), throwable.code(), body, throwable)
            }
            else -> ApiException(throwable.message, cause = throwable)
        }

        /**
         * A body that is null, is not JSON or lacks errorMessage gives null, so the caller falls
         * back to the HTTP reason.
         */
        private fun errorMessage(body: String?): String? =
            runCatching { Gson().fromJson(body, BaseResponse::class.java)?.errorMessage }.getOrNull()
    }
}
