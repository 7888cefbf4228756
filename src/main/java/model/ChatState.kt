package model

/** The support chat's state as the app keeps it between runs; its members come with the chat. */
class ChatState
