/*
 * Notification switches are kept only in State, keyed by device id, and are off by default.
 */
package backend

/**
 * The app configuration (network.ConfigApi): the settings from data.json, what is known of the
 * device that asks, the server's time, and the device's notifications switch kept in State.
 */
object ConfigRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val state = backend.state
        router.get("config/settings") { Json.ok(state.data.settings) }
        router.get("config/device") { call ->
            val enabled = state.notifications[call.deviceId.orEmpty()] ?: false
            Json.ok(mapOf("deviceId" to call.deviceId, "notificationsEnabled" to enabled))
        }
        router.get("config/time") { Json.ok(mapOf("time" to System.currentTimeMillis())) }
        router.post("config/notifications") { call ->
            state.notifications[call.deviceId.orEmpty()] = call.json().get("enabled").asBoolean
            Json.empty()
        }
    }
}
