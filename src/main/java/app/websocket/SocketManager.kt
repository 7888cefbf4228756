/*
 * Keeps one Socket.IO connection, over the websocket transport only, that feeds order lists to
 * subscribers of getOrders(). connect() opens a new socket only when the address or user hash
 * changes or no socket exists. On each connect event the user hash is sent as an identifier. Each
 * incoming message is parsed with Gson, and the orders it carries are flattened into one list and
 * published. disconnect() detaches every listener and closes the socket.
 */
package app.websocket

import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import com.google.gson.Gson
import eb.Order
import eb.OrdersFeedMessage
import org.json.JSONObject

class SocketManager(private val gson: Gson) {

    companion object {
        private const val CLIENT_KEY_HEADER_PARAM = "clientKey"
        private const val IDENTIFIER_HEADER_PARAM = "identifier"
    }

    /**
     * PublishSubject: subscribers receive only lists published after they subscribe.
     */
    private val orders: Subject<List<Order>> = PublishSubject.create()

    private val connect = Emitter.Listener { onConnect(it) }
    /**
     * Shared by the timeout and error events, so either one publishes false to connected.
     */
    private val connect_timeout = Emitter.Listener { onDisconnect(it) }
    private val message = Emitter.Listener { onMessage(*it) }

    private val connected = PublishSubject.create<Boolean>()

    private var socket: Socket? = null

    private var userHash: String? = null
    private var url: String? = null

    fun getOrders() = orders

    fun connect(url: String, userHash: String) {
        if (!needsReconnect(url, userHash)) {
            return
        }

        this.url = url
        this.userHash = userHash

        // Closes any current socket before the new one is made.
        disconnect()
        connectSocket(url)
    }

    /**
     * True when the url or hash differs or no socket exists, and both values are non-empty. For
     * example, a second call with the same url and hash while a socket exists returns false. An
     * empty hash always returns false, so nothing is stored or reconnected.
     */
    private fun needsReconnect(url: String, userHash: String) = (url != this.url || userHash != this.userHash || socket == null)
            && (url.isNotEmpty() && userHash.isNotEmpty())

    private fun connectSocket(url: String): Boolean {
        socket?.let { disconnect() }

        socket = IO.socket(url, IO.Options().apply { transports = arrayOf("websocket") })
                .apply {
                    on("connect", connect)
                    on("connect_timeout", connect_timeout)
                    on("connect_error", connect_timeout)
                    on("message", message)

                    connect()
                }
        return true
    }

    /**
     * Clears the field before closing, so identify() no longer finds this socket. off() removes
     * every listener, so the closed socket calls none of the handlers.
     */
    fun disconnect() {
        socket?.let {
            socket = null
            it.off()
            it.close()
        }
    }

    /**
     * Sends the hash only on a connected socket. It runs on every connect event, so each new
     * connection identifies again.
     */
    private fun identify() {
        val socket = socket ?: return
        if (socket.connected() && !userHash.isNullOrEmpty()) {
            val payload = JSONObject()
            payload.put(CLIENT_KEY_HEADER_PARAM, "all-orders")
            payload.put(IDENTIFIER_HEADER_PARAM, userHash)

            this@SocketManager.socket!!.emit("setIdentifier", payload)
        }
    }

    private fun onDisconnect(vararg obj: Any) {
        connected.onNext(false)
    }

    private fun onConnect(vararg args: Any) {
        identify()
        connected.onNext(true)
    }

    /**
     * Arguments that are not JSONObject are skipped, and any message Gson cannot parse becomes
     * null and is dropped. The orders of the remaining messages are joined into one list, which is
     * published even when empty. For example, two objects with 2 and 3 orders yield one list of 5.
     */
    private fun onMessage(vararg data: Any) {
        data.filterIsInstance<JSONObject>()
                .map {
                    try {
                        gson.fromJson(it.toString(), OrdersFeedMessage::class.java)
                    } catch (e: Throwable) {
                        null
                    }
                }
                .mapNotNull { it?.data }
                .flatMap {
                    it.orders
                }
                .also {
                    orders.onNext(it)
                }
    }
}
