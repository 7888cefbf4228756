package model

/** The support chat's state that AppCache keeps between launches; its members come with the chat. */
class ChatState
