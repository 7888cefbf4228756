/*
 * Merges two sources into one growing list with no repeated ids: a live chat feed, subscribed
 * first, and one request for earlier messages. Both call show, which adds only unseen ids and
 * sends the view a copy of the whole list. Every subscription, the feed's included, sits in one
 * CompositeDisposable that onDestroy disposes.
 */
package ru.obterel.android.feature.chat

import app.api.ChatApi
import app.scheduler.MainThreadSchedulers
import chat.ChatItem
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers

/** The support chat: its messages so far, then each one its socket brings; sends what is typed. */
@InjectViewState
class MessagesPresenter(private val chat: ChatApi) : BasePresenter<MessagesView>() {
    private val messages = ArrayList<ChatItem>()
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        chat.observeChatList(object : Observer<List<ChatItem>> {
            override fun onSubscribe(d: Disposable) {
                // Kept so that onDestroy also ends the live feed.
                disposables.add(d)
            }

            override fun onNext(t: List<ChatItem>) = show(t)

            override fun onError(e: Throwable) = viewState.showThrowError(e)

            override fun onComplete() = Unit
        })
        // getMessages is called once, with PAGE and 0, subscribed on AppSchedulers.io; results
        // arrive on the main thread.
        disposables.add(
            chat.getMessages(PAGE, 0)
                .subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({ show(it.items) }, viewState::showThrowError)
        )
    }

    fun send(text: String) {
        if (text.isBlank()) return
        // Success is ignored; only errors reach the view.
        disposables.add(
            chat.sendMessage(text)
                .subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({}, viewState::showThrowError)
        )
    }

    private fun show(items: List<ChatItem>) {
        // With messages 1 and 2 held and 2 and 3 incoming, only 3 is added, giving 1, 2, 3 in
        // arrival order.
        messages += items.filter { item -> messages.none { it.id == item.id } }
        // Sends a copy, so later additions don't change a list the view or view state already
        // holds.
        viewState.showMessages(messages.toList())
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    private companion object {
        const val PAGE = 100
    }
}
