package model

import chat.ChatInfo

/** The support chat as the app keeps it (AppCache): its room, its websocket, the vote and whether it is over. */
data class ChatState(
    var isVoted: Boolean,
    var votes: Int,
    var isFinished: Boolean,
    val room: ChatInfo,
    val connection: Connection
) {
    /** Where the chat's websocket is. */
    data class Connection(val url: String)
}
