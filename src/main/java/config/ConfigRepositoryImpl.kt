/*
 * Serves settings, device info and server time from the remote configuration. It also remembers in
 * memory whether settings have loaded once.
 */
package config

import app.api.AppSettings
import app.settings.AppSettingsState
import io.reactivex.Single
import java.util.Date
import remote.ConfigRemoteSource
import settings.UserSettingsState

/** The app's settings as the backend's configuration gives them. */
class ConfigRepositoryImpl(private val remoteSource: ConfigRemoteSource) : AppSettings {
    /**
     * Per instance and in memory only; it starts false.
     */
    private var settingsLoaded = false

    override fun getSettings(): Single<AppSettingsState> =
        remoteSource.getSettings().doOnSuccess { settingsLoaded = true }

    /**
     * True until this instance has loaded settings once, so it starts over each time the object is
     * made.
     */
    override fun isFirstLaunch(): Boolean = !settingsLoaded

    override fun setNotificationsEnabled(value: Boolean) {
        // Fire and forget: errors are swallowed, and the subscription is not kept.
        remoteSource.setNotificationsEnabled(value).onErrorComplete().subscribe()
    }

    override fun getDeviceInfo(): Single<UserSettingsState> = remoteSource.getDeviceInfo()

    override fun getServerTime(): Single<Date> = remoteSource.getServerTime()
}
