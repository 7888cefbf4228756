package backend

import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * The login websocket (client: websocket.WebSocketClient). open(phone) makes a session and gives
 * its ws:// URL, which the user routes hand to the app as registerSocket's sessionId. The client
 * sends {"action":"start","body":{"phone","transport"}} and pings {"action":"ping"}; the server
 * answers "connected" and "pong", and {"action":"confirm","body":token} once confirm(phone, token)
 * is called (at once if the socket has started, else right after its "start").
 */
class AuthSocket(private val backend: Backend) {
    private class Session(val phone: String) {
        var socket: WebSocket? = null
        var token: String? = null
    }

    private val sessions = ConcurrentHashMap<String, Session>()

    fun open(phone: String): String {
        val id = UUID.randomUUID().toString()
        sessions[id] = Session(phone)
        return backend.wsUrl("ws/auth/$id")
    }

    /** Confirms the phone's sessions with the token; false if the phone has none. */
    fun confirm(phone: String, token: String): Boolean {
        val mine = sessions.values.filter { it.phone == phone }
        mine.forEach { session ->
            synchronized(session) {
                session.token = token
                session.socket?.send(frame("confirm", token))
            }
        }
        return mine.isNotEmpty()
    }

    internal fun register(router: Router) = router.get("ws/auth/{id}") { call ->
        val session = sessions[call.param("id")] ?: return@get Json.error(404, "No such session")
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = JsonParser.parseString(text).asJsonObject
                when (message.get("action")?.asString) {
                    "ping" -> webSocket.send(frame("pong"))
                    "start" -> synchronized(session) {
                        if (message.getAsJsonObject("body")?.get("phone")?.asString != session.phone) {
                            webSocket.close(1008, "Not this session's phone")
                            return
                        }
                        webSocket.send(frame("connected"))
                        session.socket = webSocket
                        session.token?.let { webSocket.send(frame("confirm", it)) }
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
                forget(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

            private fun forget(webSocket: WebSocket) = synchronized(session) {
                if (session.socket === webSocket) session.socket = null
            }
        })
    }
}
