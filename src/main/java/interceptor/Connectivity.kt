/*
 * Checks the active network through the App's ConnectivityManager on each call. No active network
 * counts as offline.
 */
package interceptor

import android.content.Context
import android.net.ConnectivityManager
import ru.obterel.android.App

/** Whether the device has a network connection. */
class Connectivity {
    fun isConnected(): Boolean {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
