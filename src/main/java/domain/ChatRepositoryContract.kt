/*
 * Declares the support chat's backend calls in RxJava types. Single is used for calls that answer
 * with data, Completable for those that only succeed or fail. Calls that act on an open chat take
 * its ChatInfo, the type getOpenedChat yields.
 */
package domain

import chat.ChatInfo
import entities.MessagesPage
import io.reactivex.Completable
import io.reactivex.Single
import model.ChatState

/** The support chat's backend calls. */
interface ChatRepositoryContract {
    fun chatStart(): Single<ChatState>
    fun getMessages(count: Int, offset: Int): Single<MessagesPage>
    fun finishChat(isFinished: Boolean, info: ChatInfo): Completable
    fun sendMessage(message: String, info: ChatInfo): Completable
    fun getOpenedChat(): Single<ChatInfo>
    fun sendFile(data: ByteArray, info: ChatInfo): Completable
    fun vote(vote: Int, info: ChatInfo): Completable
    fun getStatusChannelChat(): Completable
}
