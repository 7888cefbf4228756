package entities

import chat.ChatInfo
import dto.ChatMessageDto

/** A page of a chat's messages (null when there is no chat) and their total. */
data class MessagesPage(val total: Int, val messages: List<ChatMessageDto>?, val chat: ChatInfo?)
