/*
 * Keeps each started socket with its chat id. post, vote and finish first change the Chat in
 * State, then send a frame to every socket of that chat, under the lock that start holds while it
 * registers a socket and replays vote and finish.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * The support chat websocket (client: app.websocket.ChatWebSocket) at url. The client sends
 * {"action":"start","body":<chat.ChatInfo JSON>}; the socket is bound to the chat of that id (a
 * chat of State.chats, else it is closed), gets "connected" (then "vote"/"finish" if the chat is
 * so), and from then on the chat's new messages as {"action":"message","body":"<JSON array>"},
 * and "vote" and "finish". Pings get "pong".
 */
class ChatSocket(private val backend: Backend) {
    /** Started sockets and the id of their chat. */
    private val sockets = ConcurrentHashMap<WebSocket, String>()

    val url: String get() = backend.wsUrl("ws/chat")

    /** Adds a message (a ChatMessageDto's fields) to the chat and sends it to the chat's sockets. */
    fun post(chatId: String, message: Any) {
        val tree = Json.tree(message).asJsonObject
        chat(chatId).messages += tree
        send(chatId, frame("message", JsonArray().apply { add(tree) }.toString()))
    }

    fun vote(chatId: String) {
        chat(chatId).voted = true
        send(chatId, frame("vote"))
    }

    fun finish(chatId: String) {
        chat(chatId).finished = true
        send(chatId, frame("finish"))
    }

    private fun chat(id: String): Chat = backend.state.chats[id] ?: throw IllegalArgumentException("No chat $id")

    private fun send(chatId: String, frame: String) = synchronized(sockets) {
        sockets.filterValues { it == chatId }.keys.forEach { it.send(frame) }
    }

    internal fun register(router: Router) = router.get("ws/chat") {
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = JsonParser.parseString(text).asJsonObject
                when (message.get("action")?.asString) {
                    "ping" -> webSocket.send(frame("pong"))
                    "start" -> {
                        val chat = backend.state.chats[message.getAsJsonObject("body")?.get("id")?.asString]
                        if (chat == null) {
                            webSocket.close(1008, "No such chat")
                            return
                        }
                        synchronized(sockets) {
                            sockets[webSocket] = chat.id
                            webSocket.send(frame("connected"))
                            if (chat.voted) webSocket.send(frame("vote"))
                            if (chat.finished) webSocket.send(frame("finish"))
                        }
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
                sockets.remove(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.remove(webSocket)
            }
        })
    }
}
