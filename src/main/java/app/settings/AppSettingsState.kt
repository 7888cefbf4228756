package app.settings

/** The backend's settings of the app. */
data class AppSettingsState(
    val isBlocked: Boolean = false,
    val isAuthRequired: Boolean = false,
    val bonusSystem: BonusSystemSettings? = null
)
