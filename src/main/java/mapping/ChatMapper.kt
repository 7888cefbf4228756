/*
 * Copies chat state flags and votes, and turns messages into items. A null message list gives no
 * items.
 */
package mapping

import chat.ChatItem
import chat.ChatStatus
import dto.ChatMessageDto
import model.ChatState

class ChatMapper {
    fun toChatStatus(chat: ChatState): ChatStatus = ChatStatus(chat.isFinished, chat.isVoted, chat.votes)

    fun toChatItems(messages: List<ChatMessageDto>?): List<ChatItem> =
        messages.orEmpty().map { ChatItem(it.id, it.text, it.file, !it.isOperator) }
}
