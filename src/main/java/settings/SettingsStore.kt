/*
 * Reads and writes the backend address, session token and device id in the private "settings"
 * preferences file.
 */
package settings

import android.content.Context
import ru.obterel.android.R

/**
 * The app's settings, kept in SharedPreferences. The backend's address is one of them: its
 * default, the string api_base_url, points at this machine.
 */
class SettingsStore(private val context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Without a saved value, the api_base_url resource is used; apply writes to memory at once and
     * to disk later.
     */
    var baseUrl: String
        get() = prefs.getString(BASE_URL, null) ?: context.getString(R.string.api_base_url)
        set(value) = prefs.edit().putString(BASE_URL, value).apply()

    /**
     * Setting null stores null, which SharedPreferences treats as removing the key.
     */
    var token: String?
        get() = prefs.getString(TOKEN, null)
        set(value) = prefs.edit().putString(TOKEN, value).apply()

    /** Made once per installation and kept. */
    val deviceId: String
        get() = prefs.getString(DEVICE_ID, null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString(DEVICE_ID, it).apply() }

    companion object {
        const val BASE_URL = "base_url"
        private const val TOKEN = "token"
        private const val DEVICE_ID = "device_id"
    }
}
