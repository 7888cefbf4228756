/*
 * Declares reactive reads for settings, device info and server time, plus synchronous first-launch
 * and notification calls.
 */
package app.api

import app.settings.AppSettingsState
import settings.UserSettingsState

import io.reactivex.Single

import java.util.Date

interface AppSettings {
    fun getSettings(): Single<AppSettingsState>
    fun isFirstLaunch(): Boolean
    fun setNotificationsEnabled(value: Boolean)
    fun getDeviceInfo(): Single<UserSettingsState>
    fun getServerTime(): Single<Date>
}
