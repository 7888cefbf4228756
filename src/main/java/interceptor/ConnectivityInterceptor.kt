/*
 * OkHttp runs this interceptor on every request passing through the chain.
 */
package interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Fails a request at once, before it is sent, while the device is offline. */
class ConnectivityInterceptor(private val connectivity: Connectivity) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectivity.isConnected()) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }

    /**
     * It is an IOException, so ApiException maps it to NETWORK, and handlers of network failures
     * catch it too.
     */
    class NoConnectivityException : IOException("No internet connection")
}
