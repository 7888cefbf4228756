package loginui

/** A way of login the login screen offers: the auth types the backend names. */
typealias LoginType = auth.AuthType
