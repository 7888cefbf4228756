package ru.obterel.android.feature.chat

import chat.ChatItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/** Keeps the last message list for a view that attaches later; errors reach only attached views. */
class MessagesViewState : MvpViewState<MessagesView>(), MessagesView {
    override fun showMessages(items: List<ChatItem>) =
        apply(object : ViewCommand<MessagesView>("showMessages", AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: MessagesView) = view.showMessages(items)
        })

    override fun showThrowError(e: Throwable) =
        apply(object : ViewCommand<MessagesView>("showThrowError", SkipStrategy::class.java) {
            override fun apply(view: MessagesView) = view.showThrowError(e)
        })

    private fun apply(command: ViewCommand<MessagesView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(command::apply)
        viewCommands.afterApply(command)
    }
}
