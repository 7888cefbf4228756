package model

import chat.ChatItem

/** A page of chat messages as asked for. */
data class ChatMessages(val items: List<ChatItem>, val page: Int, val size: Int)
