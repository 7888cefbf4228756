/*
 * Declares the chat contract. Callers pass their own Observer to receive the chat list and status.
 * Messages, files, votes, counts and closing go out as Completables.
 */
package app.api

import model.ChatMessages
import chat.ChatItem
import chat.ChatStatus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single

interface ChatApi {

    /**
     * Takes the caller's Observer instead of returning a stream, so the subscription is made
     * inside the implementation.
     */
    fun observeChatList(observer: Observer<List<ChatItem>>)
    fun observeChatStatus(observer: Observer<ChatStatus>)
    fun incrementUnreadCount(): Completable
    /** The count of unread messages, as incrementUnreadCount and sendCount last left it. */
    fun unreadCount(): Observable<Int>
    fun getMessages(count: Int, offset: Int): Single<ChatMessages>
    fun sendMessage(message: String): Completable
    fun sendCount(count: Int?): Completable
    fun setFinished(isFinished: Boolean): Completable
    fun sendFile(data: ByteArray): Completable
    fun sendVote(vote: Int): Completable
    fun getStatusChannelChat(): Completable
    fun closeChat(): Completable
}
