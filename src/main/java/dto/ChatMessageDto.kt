package dto

/** A chat message as the backend sends it: text or the name of a sent file, from the user or an operator. */
data class ChatMessageDto(val id: String, val text: String?, val file: String?, val isOperator: Boolean)
