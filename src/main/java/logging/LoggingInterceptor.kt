/*
 * Times each call through the rest of the OkHttp chain with the monotonic clock, then logs the
 * method, URL, status and whole milliseconds at debug level under the app's name.
 */
package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import settings.ClientInfo

/** Logs each request of the app with the code and time of its answer. */
class LoggingInterceptor(private val clientInfo: ClientInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer division truncates, so 1_999_999 ns logs as 1 ms; if proceed throws, nothing is
        // logged.
        Log.d(clientInfo.appName, "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
