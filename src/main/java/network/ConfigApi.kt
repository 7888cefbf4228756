/*
 * Retrofit endpoints for the app configuration, each path relative to the ApiClient's base URL.
 */
package network

import app.settings.AppSettingsState
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import settings.UserSettingsState

/** The backend's app configuration. */
interface ConfigApi {
    @GET("config/settings")
    fun settings(): Single<AppSettingsState>

    @GET("config/device")
    fun deviceInfo(): Single<UserSettingsState>

    @GET("config/time")
    fun serverTime(): Single<ServerTime>

    /**
     * Sends the enabled flag as the request body; completes with no payload.
     */
    @POST("config/notifications")
    fun setNotifications(@Body body: Notifications): Completable

    /**
     * time is the backend's clock value as a Long.
     */
    class ServerTime(val time: Long)
    class Notifications(val enabled: Boolean)
}
