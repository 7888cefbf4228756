/*
 * Applies MessagesView's two strategies by hand: showMessages under keep and errors under skip,
 * each named after its method.
 */
package ru.obterel.android.feature.chat

import base.CommandViewState
import chat.ChatItem

/** Keeps the last message list for a view that attaches later; errors reach only attached views. */
class MessagesViewState : CommandViewState<MessagesView>(), MessagesView {
    override fun showMessages(items: List<ChatItem>) = keep("showMessages") { it.showMessages(items) }

    override fun showThrowError(e: Throwable) = skip("showThrowError") { it.showThrowError(e) }
}
