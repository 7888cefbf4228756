/*
 * Response bodies of the chat calls. Every subclass calls BaseResponse() with no arguments, so one
 * built in code always has isSuccess false and no errorMessage.
 */
package responses

import chat.ChatInfo
import dto.ChatMessageDto
import model.ChatState

/** What every chat call answers: whether it succeeded and, if not, why. */
open class BaseResponse(val isSuccess: Boolean = false, val errorMessage: String? = null)

/** A chat and where its websocket is; both null when there is none. */
class ChatResponse(val chat: ChatInfo? = null, val dialog: ChatState.Connection? = null) : BaseResponse()

/** One page of a chat's messages and how many it has in all. */
class MessagesResponse(
    val total: Int = 0,
    val messages: List<ChatMessageDto>? = null,
    val chat: ChatInfo? = null
) : BaseResponse()

/**
 * Carries only the success flag and the message.
 */
class SimpleResponse : BaseResponse()
