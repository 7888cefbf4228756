/*
 * Manages one support chat by pairing remote calls with a websocket whose events drive the chat
 * state. The current chat starts from the cache, is replaced by startChat and is cleared when the
 * server reports another room. Each change is saved back to the cache and emitted as a status on
 * statesSubject. Sending reuses an open, unfinished chat: it opens the socket if needed, resets
 * the vote flag and waits for the "connected" event. Otherwise it starts a new chat first. The
 * unread count is kept in a field and replayed to subscribers.
 */
package app.cart.repository

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import app.api.ChatApi
import com.google.gson.GsonBuilder
import dto.ChatMessageDto
import model.ChatState as ChatEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import mapping.ChatMapper
import chat.ChatItem
import chat.ChatStatus
import model.ChatMessages
import domain.ChatRepositoryContract as ChatRemoteDataSource
import ru.obterel.android.data.cache.AppCache
import app.websocket.ChatWebSocket
import app.scheduler.MainThreadSchedulers
import schedulers.AppSchedulers

class ChatRepository(
    private val chatRemoteDataSource: ChatRemoteDataSource,
    private val mapper: ChatMapper,
    private val appCache: AppCache
) : ChatApi {

    /**
     * A PublishSubject, so message batches reach only observers that are subscribed when the batch
     * arrives.
     */
    private val messagesSubject = PublishSubject.create<List<ChatItem>>()
    private val statesSubject = PublishSubject.create<ChatStatus>()

    /**
     * This entity is changed in place (isVoted, isFinished, votes) and then saved again, so the
     * cache always holds the same object's latest flags.
     */
    private var currentChat: ChatEntity? = appCache.getChat()
    private val socketClient = ChatWebSocket()
    private val gson = GsonBuilder().create()
    @Volatile private var isConnected = false
    private var unreadCount: Int = 0
    /**
     * Size 1 means a new subscriber gets only the latest count, right away.
     */
    private val unreadCountSubject = ReplaySubject.createWithSize<Int>(1)
    init {
        // Errors and completion from the socket are ignored. Each state event returns early when
        // there is no current chat.
        socketClient.observeEvents(object : Observer<ChatWebSocket.ChatMessage> {
            override fun onComplete() = Unit

            override fun onSubscribe(d: Disposable) = Unit

            override fun onNext(t: ChatWebSocket.ChatMessage) {
                when (t.action) {
                    "connected" -> {
                        val activeChat = currentChat ?: return
                        statesSubject.onNext(mapper.toChatStatus(activeChat))

                        // The flag is set after the status is emitted, and this releases any send
                        // chain waiting in awaitConnectionWithTimeout.
                        isConnected = true
                    }

                    "finish" -> {
                        val activeChat = currentChat ?: return
                        activeChat.isVoted = false
                        activeChat.isFinished = true
                        appCache.save(activeChat)
                        statesSubject.onNext(mapper.toChatStatus(activeChat))
                        // closeChat is subscribed without keeping the result, so it runs right
                        // away with no caller to report to.
                        closeChat().subscribe()
                    }

                    "vote" -> {
                        val activeChat = currentChat ?: return
                        activeChat.isVoted = true
                        appCache.save(activeChat)
                        statesSubject.onNext(mapper.toChatStatus(activeChat))
                    }

                    "message" -> {
                        // Unparseable payloads are treated as an empty batch.
                        val messages = runCatching {
                            // The payload is read as a JSON array of messages. An empty batch is
                            // never emitted.
                            gson.fromJson(t.message, Array<ChatMessageDto>::class.java).toList()
                        }.getOrDefault(emptyList())
                        if (messages.isNotEmpty()) {
                            messagesSubject.onNext(mapper.toChatItems(messages))
                        }
                    }
                }
            }

            override fun onError(e: Throwable) = Unit
        })
    }

    /**
     * true does what the socket's "finish" event does but keeps isVoted. false only clears isVoted
     * and leaves the socket open.
     */
    private fun updateChatFinished(isFinished: Boolean) {
        val chat = currentChat ?: return
        if (isFinished) {
            chat.isFinished = true
            appCache.save(chat)
            statesSubject.onNext(mapper.toChatStatus(chat))
            closeChat().subscribe()
        } else {
            chat.isVoted = false
            appCache.save(chat)
            statesSubject.onNext(mapper.toChatStatus(chat))
        }
    }

    private fun voteAndSave(chat: ChatEntity, vote: Int) {
        chat.votes = vote
        appCache.save(chat)
        statesSubject.onNext(mapper.toChatStatus(chat))
    }

    // Drops the cached chat when the server reports a different room.
    private fun watchStatusChannel(): Completable = chatRemoteDataSource.getOpenedChat()
        .flatMapCompletable { chatRoom ->
            if (chatRoom.id != currentChat?.room?.id) {
                // With currentChat null, the next sendMessage or sendFile goes to the branch that
                // starts a new chat.
                appCache.save(null)
                currentChat = null
            }
            Completable.complete()
        }

    /**
     * The chat is stored, cached and emitted, and its socket opened, before the caller gets the
     * mapped status.
     */
    fun startChat(): Single<ChatStatus> = chatRemoteDataSource.chatStart()
        .doOnSuccess {
            currentChat = it
            appCache.save(it)
            statesSubject.onNext(mapper.toChatStatus(it))
            connectChat(it)
        }
        .map { mapper.toChatStatus(it) }


    fun ensureSocketConnected(): Completable = Completable.fromCallable {
        val chat = currentChat ?: return@fromCallable Unit
        // Does nothing for a finished chat or a socket that is already subscribed.
        if (!chat.isFinished && !socketClient.isSubscribed) {
            socketClient.open(chat.connection.url, chat.room)
        }
    }

    // A missing chat yields the error as a value, so the chain still completes.
    private fun connectSocketCompletable(): Completable = Completable.fromCallable {
        currentChat?.let {
            it.isVoted = false
            appCache.save(it)
        } ?: return@fromCallable Completable.error(Throwable("chat is null"))
    }

    // Blocks until the socket reports "connected", failing after 30 seconds.
    private fun awaitConnectionWithTimeout(): Completable {
        return Completable.fromCallable {
            while (!isConnected) {
                // Polls every 500 ms on the subscribing thread. If the flag is still false after
                // 30 seconds, the timeout fails the chain.
                Thread.sleep(500)
            }
        }
            .timeout(30, TimeUnit.SECONDS)
    }

    private fun connectChat(chat: ChatEntity) {
        // Prevents a second open on a socket that is already subscribed.
        if (socketClient.isSubscribed) return
        socketClient.open(chat.connection.url, chat.room)
    }

    override fun incrementUnreadCount(): Completable = Completable.fromCallable {
        unreadCount += 1
        unreadCountSubject.onNext(unreadCount)
    }

    override fun unreadCount(): Observable<Int> = unreadCountSubject

    private fun applyUnreadCount(count: Int?) {
        // A null count resets the counter to 0. For example, sendCount(null) followed by
        // incrementUnreadCount emits 0 and then 1.
        unreadCount = count ?: 0
        unreadCountSubject.onNext(unreadCount)
    }

    /**
     * The page and size arguments are copied into the result unchanged.
     */
    override fun getMessages(page: Int, size: Int): Single<ChatMessages> =
        chatRemoteDataSource.getMessages(page, size)
            .map { response ->
                ChatMessages(
                    items = mapper.toChatItems(response.messages),
                    page = page,
                    size = size
                )
            }

    override fun sendMessage(message: String): Completable {
        val chat = currentChat

        return if (chat != null && !chat.isFinished) {
            // concatArray subscribes each step only after the previous one completes, so the
            // message is sent only after "connected" arrives or the 30-second timeout fails the
            // chain.
            Completable.concatArray(
                ensureSocketConnected(),
                connectSocketCompletable(),
                awaitConnectionWithTimeout(),
                chatRemoteDataSource.sendMessage(message, chat.room)
            )
        } else {
            // The chat is missing or finished. The room is read from the chat that startChat's
            // doOnSuccess stored just before.
            startChat().flatMapCompletable {
                awaitConnectionWithTimeout()
                    .andThen(chatRemoteDataSource.sendMessage(message, currentChat!!.room))
            }
        }
    }

    override fun sendCount(count: Int?): Completable {
        return Completable.fromCallable {
            applyUnreadCount(count)
        }
    }

    override fun setFinished(isFinished: Boolean): Completable {
        // With no current chat this throws NullPointerException when the method is called, not
        // inside the returned Completable.
        val room = currentChat?.room!!
        return chatRemoteDataSource.finishChat(isFinished, room)
            .doOnComplete { updateChatFinished(isFinished) }
    }

    override fun sendFile(data: ByteArray): Completable {
        val chat = currentChat

        return if (chat != null && !chat.isFinished) {
            // This is the same sequence as sendMessage, with the file bytes sent in the last step.
            Completable.concatArray(
                ensureSocketConnected(),
                connectSocketCompletable(),
                awaitConnectionWithTimeout(),
                chatRemoteDataSource.sendFile(data, chat.room)
            )
        } else {
            startChat().flatMapCompletable {
                awaitConnectionWithTimeout()
                    .andThen(chatRemoteDataSource.sendFile(data, currentChat!!.room))
            }
        }
    }

    override fun sendVote(vote: Int): Completable {
        // Without a chat, nothing is sent and the result completes at once.
        val chat = currentChat ?: return Completable.complete()

        return chatRemoteDataSource.vote(vote, chat.room)
            .doOnComplete {
                // Updates the chat captured when the call was made, even if currentChat has
                // changed since.
                voteAndSave(chat, vote)
            }
    }

    override fun getStatusChannelChat(): Completable =
        chatRemoteDataSource.getStatusChannelChat()
            .andThen(watchStatusChannel())

    override fun closeChat(): Completable = Completable.fromCallable {
        // After this, the next send waits for a new "connected" event before it goes out.
        isConnected = false
        socketClient.disposeSubscription()
    }

    override fun observeChatList(observer: Observer<List<ChatItem>>) {
        // Batches are delivered to the observer on the main thread.
        messagesSubject
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribeOn(AppSchedulers.io())
            .subscribe(observer)
    }

    override fun observeChatStatus(observer: Observer<ChatStatus>) {
        // Only observeOn is applied, so statuses reach the observer on the main thread.
        statesSubject
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(observer)
    }
}
