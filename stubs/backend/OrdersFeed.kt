package backend

import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.EngineIoWebSocket
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

/**
 * The orders feed (client: app.websocket.SocketManager): socket.io at the backend's url, over
 * MockWebServer's websocket at /socket.io/ (engine.io-server 6 and socket.io-server 4 speak the
 * protocol of socket.io-client 2.x). On "setIdentifier" {"clientKey":"all-orders","identifier":hash}
 * the socket joins the hash's room and gets a "message" {data:{orders:[...]}} with State.orders of
 * that hash (each with isPayable, as the orders routes give it); publish(hash) sends them again to the room after they change.
 */
class OrdersFeed(private val backend: Backend) {
    private val engineIo = EngineIoServer()
    private val namespace = SocketIoServer(engineIo).namespace("/")

    init {
        namespace.on("connection") { args ->
            val socket = args[0] as SocketIoSocket
            socket.on("setIdentifier") { event ->
                val body = event[0] as JSONObject
                if (body.optString("clientKey") == "all-orders") {
                    val hash = body.getString("identifier")
                    socket.joinRoom(hash)
                    socket.send("message", message(hash))
                }
            }
        }
    }

    fun publish(hash: String) = namespace.broadcast(hash, "message", message(hash))

    fun stop() = engineIo.shutdown()

    private fun message(hash: String) =
        JSONObject(Json.gson.toJson(mapOf("data" to mapOf("orders" to backend.state.orders[hash].orEmpty()
            .map { order -> order.deepCopy().apply { addProperty("isPayable", OrderRoutes.payable(order)) } }))))

    /** Hands each websocket of /socket.io/ to engine.io. */
    internal fun register(router: Router) = router.get("socket.io") { call ->
        val engineSocket = object : EngineIoWebSocket() {
            lateinit var socket: WebSocket
            override fun getQuery(): Map<String, String> =
                call.request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() } }
            override fun getConnectionHeaders(): Map<String, List<String>> = call.request.headers.toMultimap()
            override fun write(message: String) { socket.send(message) }
            override fun write(message: ByteArray) { socket.send(message.toByteString()) }
            override fun close() { socket.close(1000, null) }
        }
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                engineSocket.socket = webSocket
                engineIo.handleWebSocket(engineSocket)
            }
            override fun onMessage(webSocket: WebSocket, text: String) { engineSocket.emit("message", text) }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) { engineSocket.emit("message", bytes.toByteArray()) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, reason) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { engineSocket.emit("close") }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                engineSocket.emit("error", "websocket error", t.toString())
            }
        })
    }
}
