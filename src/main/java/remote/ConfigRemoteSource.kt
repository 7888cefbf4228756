/*
 * Forwards to ConfigApi unchanged, except server time, whose time field becomes a java.util.Date
 * counted in milliseconds since the epoch.
 */
package remote

import network.ConfigApi

class ConfigRemoteSource(private val api: ConfigApi) {
    fun getSettings() = api.settings()
    fun getDeviceInfo() = api.deviceInfo()
    fun getServerTime() = api.serverTime().map { java.util.Date(it.time) }
    fun setNotificationsEnabled(enabled: Boolean) = api.setNotifications(ConfigApi.Notifications(enabled))
}
