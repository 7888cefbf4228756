/*
 * Request bodies for the support chat, each naming the chat room by its ChatInfo.
 */
package model

import chat.ChatInfo

data class FinishChatRequest(val isFinished: Boolean, val info: ChatInfo)

data class SendMessageRequest(val message: String, val info: ChatInfo)

data class VoteRequest(val vote: Int, val info: ChatInfo)
