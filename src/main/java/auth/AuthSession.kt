package auth

/** A login session: sessionId is the address of the socket that confirms it. */
data class AuthSession(
    val sessionId: String?,
    val phone: String?,
    val code: String?,
    val expiresAt: Long?,
    val status: String?
)
