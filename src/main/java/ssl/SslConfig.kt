/*
 * Builds a TLS context that trusts the platform's default certificate store, and exposes its
 * socket factory with the matching trust manager.
 */
package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** TLS of the app's websockets: the platform's default trust manager and a socket factory on it. */
class SslConfig {
    /**
     * A null KeyStore makes the factory load the system's default trusted certificates; first()
     * throws if no X509 manager is present.
     */
    private val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    private val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }

    fun socketFactory(): SSLSocketFactory = context.socketFactory

    fun trustManager(): X509TrustManager = trustManager
}
