package chat

/** A chat message as the chat screen shows it. */
data class ChatItem(val id: String, val text: String?, val file: String?, val isMine: Boolean)
