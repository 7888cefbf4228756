/*
 * Keeps one reconnecting WebSocket session to a set URL and publishes the server's handshake
 * replies as an Rx stream. openConnection builds an Observable whose subscription marks the client
 * active and opens the socket, and disposing it clears active and closes the socket. Once the
 * socket opens, the client sends a start frame carrying ClientInfo and pings every 10 seconds.
 * Incoming JSON becomes WebSocketMessage objects, and their connected and confirm commands feed
 * authSubject. While active, a failure or close of the current socket triggers a delayed
 * reconnect, and callbacks from replaced sockets are dropped by identity checks against the
 * webSocket field.
 */
package websocket

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import ssl.SslConfig
import websocket.WebSocketClient.ConnectionEvent.ConnectionEventType.CLOSED
import websocket.WebSocketClient.ConnectionEvent.ConnectionEventType.ERROR
import websocket.WebSocketClient.ConnectionEvent.ConnectionEventType.OPENED
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level.INFO
import java.util.logging.Level.WARNING
import java.util.logging.Logger

class WebSocketClient : WebSocketListener() {
    private val logger = Logger.getLogger(WebSocketClient::class.java.name)
    /**
     * Built on first access, which happens while the client field below is initialized, so the
     * SslConfig is created when this object is constructed.
     */
    private val sslConfig by lazy(SslConfigFactory)

    /**
     * Read and write timeouts are 10000 seconds, so an idle socket is not dropped quickly, while
     * connecting gives up after 10 seconds.
     */
    private val client = OkHttpClient.Builder()
            .sslSocketFactory(sslConfig.socketFactory(), sslConfig.trustManager())
            .readTimeout(10000, TimeUnit.SECONDS)
            .writeTimeout(10000, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

    /**
     * Wait between closing a dropped socket and opening its replacement in scheduleReconnect.
     */
    private val reconnectDelayMs = 5000L

    private var pingDisposable: Disposable? = null
    private var connectionDisposable: Disposable? = null

    /**
     * The socket most recently requested by connect; onFailure and onClosed compare the reporting
     * socket against it by identity.
     */
    @Volatile
    private lateinit var webSocket: WebSocket
    /**
     * Set by bindEmitter before connect runs, so it is assigned before any socket callback reads
     * it.
     */
    private lateinit var emitter: ObservableEmitter<ConnectionEvent>

    /** Is the connection observable subscribed, so that the socket is reconnected after close or failure? */
    @Volatile
    var active = false
        private set

    fun isActive() = active

    /** Is the socket open? */
    @Volatile
    private var socketOpen = false

    /**
     * Set by openConnection and read by connect for the request and by onOpen for the start frame.
     */
    lateinit var url: String
    lateinit var info: ClientInfo

    /**
     * A PublishSubject, so observers receive only the auth messages emitted after they subscribe.
     */
    private val authSubject: PublishSubject<AuthMessage> = PublishSubject.create()

    fun subscribeAuth(observer: Observer<AuthMessage>) {
        authSubject.subscribe(observer)
    }

    // update only if data has changed
    fun updateConnection(url: String, info: ClientInfo) {
        // ClientInfo compares by phone and type, so an equal but distinct object does not force a
        // reconnect; both fields must already be set by openConnection, since reading an unset
        // lateinit property throws.
        if (url != this.url || info != this.info) {
            // Disposing first clears active and closes the socket, which resets socketOpen so that
            // connect opens a fresh socket.
            cancelConnection()
            openConnection(url,info)
        }
    }

    fun openConnection(url: String, info: ClientInfo) {
        this.url = url
        this.info = info
        // Subscribing runs bindEmitter at once, so the socket is requested within this call;
        // disposing the stored Disposable runs onEmitterDisposed.
        this.connectionDisposable = Observable
                .create<ConnectionEvent> { bindEmitter(this, it) }
                .doOnDispose { onEmitterDisposed(this) }
                .doOnError(ErrorLogger())
                .subscribe(StateEventHandler)
    }

    fun cancelConnection() {
        connectionDisposable?.dispose()
    }

    private fun disconnect() {
        if (socketOpen) {
            logger.log(INFO, "Disconnecting...")
            pingDisposable?.dispose()
            // 1000 is the WebSocket normal-closure code; socketOpen is cleared so the next connect
            // creates a new socket.
            webSocket.close(1000,"")
            socketOpen = false
        } else {
            logger.log(INFO, "Already disconnected")
        }
    }

    private fun connect() {

        // socketOpen turns true as soon as the socket is requested, before the handshake ends, so
        // a second call made while connecting does nothing.
        if (!socketOpen) {
            logger.log(INFO, "Connecting...")
            webSocket = client.newWebSocket(Request.Builder().url(url).build(), this)
            socketOpen = true

            pingDisposable?.dispose()
            // The first ping fires immediately and then every 10 seconds, and the old timer is
            // disposed first so that only one runs.
            pingDisposable = Observable
                    .interval(0, 10, TimeUnit.SECONDS)
                    .subscribe(PingTask())

        } else {
            logger.log(INFO, "Already connected")
        }

    }

    private fun  handleMessage(message: WebSocketMessage) {
        // Commands other than connected and confirm, including UNKNOWN from parseMessage, reach
        // only the log.
        when(message.command) {
            "connected" -> {
                emitter.onNext(ConnectionEvent(OPENED))
                authSubject.onNext(AuthMessage("connected", null))
            }
            "confirm" -> {
                // The payload is the body string that parseMessage read from the confirm frame.
                authSubject.onNext(AuthMessage("confirm", message.payload.toString()))
            }
        }

        logger.log(INFO, "onMessage payload: ${message.payload}, headers:${message.headers}, command: ${message.command}")
    }

    private fun scheduleReconnect() {
        // Runs on the callback thread of the failed or closed socket, which the sleep blocks for
        // five seconds; onEmitterDisposed clears active to stop this path.
        if (active) {
            disconnect()
            Thread.sleep(reconnectDelayMs)
            connect()
        }
    }

    //region Helper types

    class WebSocketMessage {
        /**
         * command becomes the action key, each header becomes a top-level key and payload becomes
         * the payload key in compileMessage.
         */
        val command: String?
        var headers: Map<String, Any> = HashMap()
            private set
        val payload: Any?

        constructor(command: String) {
            this.command = command
            this.payload = null
        }
        constructor(command: String, headers: Map<String, Any>) {
            this.command = command
            this.headers = headers
            this.payload = null
        }
        /**
         * parseMessage always uses this constructor, so a parsed message carries a non-null String
         * payload that is empty unless the command is confirm.
         */
        constructor(command: String, headers: Map<String, Any>, payload: String) {
            this.command = command
            this.headers = headers
            this.payload = payload
        }

    }

    /**
     * The SerializedName keys phone and transport are the JSON names Gson writes when
     * compileMessage serializes this object into the start frame.
     */
    class ClientInfo(
            @SerializedName("phone")
            private val phone: String,

            @SerializedName("transport")
            private val type: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientInfo) return false

            if (phone != other.phone) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same two fields that equals compares, so equal objects hash equally.
            return phone.hashCode() * 31 + type.hashCode()
        }

        override fun toString(): String {
            return "Info(phone=$phone, type=$type)"
        }
    }

    /**
     * Emitted through authSubject, either as connected with a null message or as confirm with the
     * received body.
     */
    class AuthMessage(val action: String, val message: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthMessage) return false

            if (action != other.action) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // A null message hashes as 0.
            return action.hashCode() * 31 + (message?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "AuthMessage(action=$action, message=$message)"
        }
    }

    /**
     * Only onFailure uses the constructor that takes a throwable, so only ERROR events carry one.
     */
    class ConnectionEvent {

        enum class ConnectionEventType {
            OPENED, CLOSED, ERROR
        }

        val type: ConnectionEventType
        private var throwable: Throwable? = null

        constructor(type: ConnectionEventType) {
            this.type = type
        }

        constructor(type: ConnectionEventType, throwable: Throwable) {
            this.type = type
            this.throwable = throwable
        }
    }

    //endregion

    //region Inner classes

    // Factory for getting access to a lazy sslConfig
    private object SslConfigFactory : () -> SslConfig {
        override fun invoke() = SslConfig()
    }

    // Observer for event Observable
    private object StateEventHandler : ((ConnectionEvent) -> Unit) {
        override fun invoke(event: ConnectionEvent) {
            when(event.type) {
                OPENED -> {}
                CLOSED -> {}
                ERROR -> {}
            }
        }
    }

    private inner class PingTask : (Long) -> Unit {
        override fun invoke(tick: Long) {
            // webSocket is read on each tick, so pings always go to the current socket as
            // {"action":"ping"}.
            webSocket.send(compileMessage(WebSocketMessage("ping")))
        }
    }

    private inner class ErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // Only the message text is logged, not the stack trace.
            logger.log(WARNING, error.localizedMessage)
        }
    }

    //endregion

    //region emitter

    companion object {

        private fun bindEmitter(client: WebSocketClient, emitter: ObservableEmitter<ConnectionEvent>) {
            client.emitter = emitter
            // active is set before connect, so a close or failure of the new socket leads to a
            // reconnect.
            client.active = true
            client.connect()
        }

        /**
         * Runs on dispose. Clearing active before the socket is closed stops its onClosed or
         * onFailure callbacks, which run on the socket's own thread, from reconnecting.
         */
        private fun onEmitterDisposed(client: WebSocketClient) {
            client.active = false
            client.disconnect()
        }

    }

    //endregion

    private fun compileMessage(message: WebSocketMessage): String {
        // For example, WebSocketMessage("ping") yields {"action":"ping"}, and the start frame
        // yields {"action":"start","body":{"phone":...,"transport":...}}.
        val jobj = JsonObject()
        if (message.command != null)
            jobj.addProperty("action", message.command)
        message.headers.forEach {
            if (it.value is String)
                jobj.addProperty(it.key, it.value as String)
            else
                jobj.add(it.key, Gson().toJsonTree(it.value).asJsonObject)
        }
        if (message.payload != null) {
            jobj.add("payload", Gson().toJsonTree(message.payload))
        }
        logger.log(INFO,"compileMessage $jobj")
        return jobj.toString()
    }

    private fun parseMessage(data: String?): WebSocketMessage {

        // Null and blank input both give the UNKNOWN command, which handleMessage ignores.
        if (data == null)
            return WebSocketMessage("UNKNOWN")

        if (data.isBlank())
            return WebSocketMessage("UNKNOWN")

        // Text that is not JSON, or JSON without a string action, throws JSONException out of the
        // socket callback.
        val json = JSONObject(data)
        val command = json.getString("action")
        var body = ""
        when(command) {
            "confirm" -> {
                // A confirm frame without a body throws here. For example,
                // {"action":"confirm","body":"abc"} becomes command confirm with payload abc,
                // which handleMessage emits as AuthMessage(confirm, abc).
                body = json.getString("body")
            }
            "pong" -> {

            }
        }
        return WebSocketMessage(command, HashMap<String, Any>(), body)
    }

    //region callbacks

    override fun onOpen(socket: WebSocket, response: Response) {
        // The first frame after open is "start" with info under the "body" key. ClientInfo is not
        // a String, so Gson serializes it as a JSON object. The socket handed in is used: the field
        // may not be set yet when the handshake ends first.
        socket.send(compileMessage(WebSocketMessage(
            "start",
            mutableMapOf("body" to info)
        )))
        logger.log(INFO, "onOpen")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        logger.log(INFO, "onMessage() $text")
        handleMessage(parseMessage(text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        logger.log(INFO, "onMessage() $bytes")
        // Binary frames are decoded as UTF-8 and then follow the same JSON path as text frames.
        handleMessage(parseMessage(bytes.utf8()))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // A socket replaced by updateConnection has nothing more to report.
        if (webSocket !== this.webSocket) return
        // socketOpen is still true here, so the disconnect in scheduleReconnect closes this socket
        // before connect opens another.
        emitter.onNext(ConnectionEvent(ERROR, t))
        logger.log(INFO, "onFailure", t)
        scheduleReconnect()
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Echoing the peer's code and reason completes the close handshake, and onClosed follows.
        webSocket.close(code,reason)
        logger.log(INFO, "onClosing reason: $reason, code: $code")
    }

    override fun onClosed(socket: WebSocket, code: Int, reason: String) {
        // A close started by the peer leaves socketOpen true, so scheduleReconnect replaces the
        // socket; after a dispose, active is false and no reconnect happens.
        if (socket !== webSocket) return
        emitter.onNext(ConnectionEvent(CLOSED))
        logger.log(INFO, "onClosed reason: $reason, code: $code")
        scheduleReconnect()
    }

    //endregion

}
