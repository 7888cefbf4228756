/*
 * Read-only view over SettingsStore plus the package name; every getter reads the store again, and
 * saveToken writes back to it.
 */
package settings

import android.content.Context

/**
 * What the client tells the backend about itself: where the backend is, the session token and
 * the device id.
 */
class ClientInfo(private val store: SettingsStore, private val context: Context) {
    val baseUrl: String get() = store.baseUrl
    val token: String? get() = store.token
    val deviceId: String? get() = store.deviceId
    val appName: String get() = context.packageName

    fun saveToken(token: String?) {
        store.token = token
    }
}
