/*
 * Keeps an OkHttp WebSocket to a chat server open while the subscription made by open() lives, and
 * relays parsed server frames to observers. open() subscribes to an Observable. Its creation block
 * stores the emitter and connects. Socket callbacks then report OPENED, CLOSED and ERROR events
 * through that emitter and push ChatMessage values to a PublishSubject read via observeEvents().
 * While connected, a ping goes out every ten seconds. Close and failure callbacks reconnect after
 * a delay until disposeSubscription() clears the subscribed flag. open() must run before any
 * socket callback, since the callbacks use the emitter and chat room it sets.
 */
package app.websocket

import io.reactivex.subjects.PublishSubject
import com.google.gson.Gson
import com.google.gson.JsonObject
import chat.ChatInfo as ChatRoom
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import ssl.SslConfig

class ChatWebSocket : WebSocketListener() {

    /**
     * Becomes true as soon as connect() asks for a socket, not when the handshake ends. connect()
     * and disconnect() check it, so a repeated call of either only logs.
     */
    private var connected = false

    private lateinit var webSocket: WebSocket
    lateinit var url: String
    private lateinit var emitter: ObservableEmitter<ChatEvent>
    private var pingSubscription: Disposable? = null
    private var subscription: Disposable? = null
    @Volatile
    private var subscribed: Boolean = false
    private val logger = Logger.getLogger(ChatWebSocket::class.java.name)
    private val headers: HashMap<String, String> = hashMapOf()
    /**
     * Hot subject: observers added with observeEvents() receive only messages dispatched after
     * they subscribe.
     */
    private val subject: PublishSubject<ChatMessage> = PublishSubject.create()

    private val sslConfig: SslConfig by lazy(SslConfigFactory)

    lateinit var chat: ChatRoom

    /**
     * Built when the listener is constructed, which also forces the lazy SslConfig to be created
     * then. Every connect() reuses this client.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(sslConfig.socketFactory(), sslConfig.trustManager())
            .readTimeout(10_000, TimeUnit.SECONDS)
            .writeTimeout(10_000, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

    // Delay before reconnecting after a close or failure
    private val reconnectDelayMillis = 5_000L

    val isSubscribed: Boolean
        get() = subscribed

    /**
     * Subscribers get ChatMessage values only; the OPENED, CLOSED and ERROR events go to the
     * emitter from open(), not here.
     */
    fun observeEvents(subscriber: Observer<ChatMessage>) {
        subject.subscribe(subscriber)
    }

    /**
     * Runs when the subscription from open() is disposed. Clearing subscribed before the socket is
     * closed stops reconnect(), which its close runs on the socket's own thread, from reopening it.
     */
    private fun handleDispose() {
        subscribed = false
        disconnect()
    }

    /**
     * Stores the address and room for onOpen() and later reconnects, then subscribes at once, so
     * the first connect happens synchronously inside this call through setEmitter().
     */
    fun open(url: String, chatRoom: ChatRoom) {
        this.url = url
        this.chat = chatRoom

        // Observable.create runs its block once per subscription, so the subscribe call below is
        // what triggers setEmitter() and connect().
        subscription = Observable.create<ChatEvent> { setEmitter(it) }
                .doOnDispose { handleDispose() }

                .doOnError { logger.log(Level.WARNING, it.localizedMessage) }
                .subscribe {
                    when (it.type) {
                        ChatEvent.EventType.OPENED -> {

                        }
                        ChatEvent.EventType.CLOSED -> {

                        }
                        ChatEvent.EventType.ERROR -> {

                        }
                    }
                }
    }

    /**
     * Disposing runs handleDispose(), which stops reconnection and closes the socket. Before
     * open() the field is null and nothing happens.
     */
    fun disposeSubscription() {
        this.subscription?.dispose()
    }

    /**
     * Stops the pings before sending the normal closure code 1000. The socket object stays in the
     * field until connect() replaces it.
     */
    private fun disconnect() {
        if (connected) {
            logger.log(Level.INFO, "Disconnecting...")
            pingSubscription?.dispose()
            webSocket.close(1000, "")
            connected = false
        } else {
            logger.log(Level.INFO, "Already disconnected")
        }
    }

    /**
     * Sets subscribed before connect(), so a failure on the very first attempt is already retried
     * by reconnect().
     */
    private fun setEmitter(socketEmitter: ObservableEmitter<ChatEvent>) {
        this.emitter = socketEmitter
        this.subscribed = true
        connect()
    }

    /**
     * OkHttp opens the socket asynchronously, so this returns at once; the handshake result
     * arrives later in onOpen() or onFailure().
     */
    private fun connect() {
        if (!connected) {
            logger.log(Level.INFO, "Connecting...")

            val request = Request.Builder()
                    .url(this.url)
                    .build()

            this.webSocket = client.newWebSocket(request, this)
            this.connected = true

            // Drops any earlier ping timer so that only one ping stream exists. With zero initial
            // delay the first ping is sent immediately, then every ten seconds on RxJava's
            // computation scheduler.
            pingSubscription?.dispose()
            pingSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .subscribe { webSocket.send(ChatCommand("ping").encode()) }

        } else {
            logger.log(Level.INFO, "Already connected")
        }
    }

    /**
     * Inside this extension, headers and payload resolve to the ChatCommand's own properties,
     * because the extension receiver's members win over the listener's headers map. The result is
     * flat JSON: the command under "action", and each header as a top-level field. String headers
     * are added as is; other header values are turned into a JSON object by Gson. The payload goes
     * under "payload". For example, ChatCommand("ping") encodes as {"action":"ping"}.
     */
    private fun ChatCommand.encode(): String {
        val message = JsonObject()

        if (command != null) {
            message.addProperty("action", command)
        }

        for ((key, value) in headers) {
            if (value is String) {
                message.addProperty(key, value)
            } else {
                message.add(key, Gson().toJsonTree(value).asJsonObject)
            }
        }

        payload?.let {
            message.add("payload", Gson().toJsonTree(it))
        }

        return message.toString()
    }

    /**
     * Setters are private, so a command is fixed by whichever constructor built it.
     */
    class ChatCommand {
        var headers: Map<String, Any?> = hashMapOf()
            private set
        var command: String
            private set
        var payload: Any? = null
            private set

        constructor(command: String) {
            this.command = command
        }

        constructor(command: String, headers: Map<String, Any?>) {
            this.command = command
            this.headers = headers
        }

        constructor(command: String, headers: Map<String, Any?>, payload: String) {
            this.command = command
            this.headers = headers
            this.payload = payload
        }

        companion object {
            private val headerPattern = Pattern.compile("([^:\\s]+)\\s*:\\s*([^:\\s]+)")
        }
    }

    /**
     * throwable is set only for ERROR events built in onFailure().
     */
    class ChatEvent {
        constructor(type: EventType) {
            this.type = type
        }

        constructor(type: EventType, throwable: Throwable) : this(type) {
            this.throwable = throwable
        }

        var type: EventType
        var throwable: Throwable? = null

        enum class EventType {
            OPENED, CLOSED, ERROR
        }
    }

    /**
     * Passed to lazy() as its initializer and invoked once, on the first access of sslConfig.
     */
    private object SslConfigFactory : () -> SslConfig {
        override fun invoke() = SslConfig()
    }

    /**
     * Null or blank text yields an UNKNOWN command, which dispatchCommand() ignores. Otherwise the
     * text must be a JSON object with a string "action", or JSONObject and getString throw. Only
     * "message" frames keep a payload, taken from "body". For example,
     * {"action":"message","body":"hi"} gives ChatCommand("message", {}, "hi"); any other action
     * gets an empty payload.
     */
    private fun parseCommand(data: String?): ChatCommand {
        return if (data.isNullOrBlank()) {
            ChatCommand("UNKNOWN")
        } else {
            val json = JSONObject(data)
            val action = json.getString("action")
            val payload: String


            if (action == "message") payload = json.getString("body")
            else if (action == "pong") payload = ""
            else payload = ""

            ChatCommand(action, hashMapOf(), payload)
        }
    }

    /**
     * message is null for every action except "message".
     */
    data class ChatMessage(val action: String, val message: String?)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        /**
         * Sends the chat room under "body" when the socket opens, on the socket handed in: the
         * field may not be set yet when the handshake ends first.
         */
        val headers = hashMapOf<String, Any?>("body" to chat)
        /**
         * encode() serializes the room with Gson, so its fields become a nested JSON object.
         */
        webSocket.send(ChatCommand("start", headers).encode())
        logger.log(Level.INFO, "onOpen")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        logger.log(Level.INFO, "onMessage() $text")

        parseCommand(text).let {
            dispatchCommand(it)
        }
    }

    /**
     * Binary frames are decoded as UTF-8 and handled exactly like text frames.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        logger.log(Level.INFO, "onMessage() $bytes")

        parseCommand(bytes.utf8()).let {
            dispatchCommand(it)
        }
    }

    /**
     * Answers the server's close with the same code and reason, so OkHttp can finish the close
     * handshake and then call onClosed().
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, reason)

        logger.log(Level.INFO, "onClosing reason: $reason, code: $code")
    }

    /**
     * Only "connected" reaches the Observable from open(), as an OPENED event. It and "finish",
     * "vote" and "message" go to observeEvents() subscribers, with text only for "message". Any
     * other command, including UNKNOWN and "pong", is only logged.
     */
    private fun dispatchCommand(chatCommand: ChatCommand) {
        when (chatCommand.command) {
            "connected" -> {
                emitter.onNext(ChatEvent(ChatEvent.EventType.OPENED))
                subject.onNext(ChatMessage("connected", null))
            }
            "finish" -> subject.onNext(ChatMessage("finish", null))
            "vote" -> subject.onNext(ChatMessage("vote", null))
            "message" -> subject.onNext(ChatMessage("message", chatCommand.payload.toString()))
            else -> {
            }
        }

        logger.log(Level.INFO, "onMessage payload: ${chatCommand.payload}, headers:${chatCommand.headers}, command: ${chatCommand.command}")
    }

    /**
     * A close started by the server also ends here, so the socket is reopened unless the
     * subscription was disposed.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        emitter.onNext(ChatEvent(ChatEvent.EventType.CLOSED))

        logger.log(Level.INFO, "onClosed reason: $reason, code: $code")
        reconnect()
    }

    /**
     * Blocks OkHttp's callback thread for the delay. disconnect() resets connected, so connect()
     * then builds a fresh socket and ping timer. If disposal came first, subscribed is false and
     * nothing is done.
     */
    private fun reconnect() {
        if (subscribed) {
            disconnect()
            Thread.sleep(reconnectDelayMillis)
            connect()
        }
    }

    /**
     * OkHttp calls no further listener methods after a failure, so this path must reconnect by
     * itself rather than rely on onClosed().
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        emitter.onNext(ChatEvent(ChatEvent.EventType.ERROR, t))

        logger.log(Level.INFO, "onFailure", t)
        reconnect()
    }

}
