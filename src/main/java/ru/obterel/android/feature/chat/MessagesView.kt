/*
 * The chat view. showMessages keeps only its latest list for replay when a view attaches, while
 * errors skip any view not attached at the time.
 */
package ru.obterel.android.feature.chat

import base.BaseView
import chat.ChatItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MessagesView : MvpView, BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessages(items: List<ChatItem>)

    @StateStrategyType(SkipStrategy::class)
    override fun showThrowError(e: Throwable)
}
