package settings

/** What the backend knows of this device. */
data class UserSettingsState(
    val deviceId: String? = null,
    val notificationsEnabled: Boolean = false
)
