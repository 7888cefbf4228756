package chat

/** Where the chat stands: over or not, voted on and with what vote. */
data class ChatStatus(val isFinished: Boolean, val isVoted: Boolean, val votes: Int)
