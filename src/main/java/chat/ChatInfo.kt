package chat

/** A support chat as the backend names it; the chat socket's "start" and the chat requests carry it. */
data class ChatInfo(val id: String, val userId: String, val token: String)
