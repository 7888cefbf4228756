/*
 * Drives ChatWebSocket against a Backend chat endpoint. The observer is attached before open, so
 * the first event, the connection notice, is not missed, and events then arrive in the order the
 * backend emits them. A post made before the socket opens never reaches it. Later posts arrive as
 * a message whose body is the JSON array of posts, while vote and finish carry no body. The socket
 * is disposed and the backend stopped in finally, even when an assertion fails.
 */
package app.websocket

import backend.Backend
import backend.Chat
import chat.ChatInfo
import io.reactivex.observers.TestObserver
import java.lang.reflect.Proxy
import okhttp3.WebSocket
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatWebSocketTest {
    @Test
    fun chatSocketGetsMessagesOnlyOnceConnectedThenVoteAndFinish() {
        val backend = Backend().apply { start() }
        backend.state.chats["c1"] = Chat("c1")
        backend.chat.post("c1", mapOf("text" to "before"))
        val socket = ChatWebSocket()
        val events = TestObserver<ChatWebSocket.ChatMessage>()
        socket.observeEvents(events)
        try {
            socket.open(backend.chat.url, ChatInfo("c1", "u1", "t1"))
            // Waiting for the connected event before posting keeps "after" from racing the
            // connection.
            events.awaitCount(1)
            backend.chat.post("c1", mapOf("text" to "after"))
            backend.chat.vote("c1")
            backend.chat.finish("c1")
            events.awaitCount(4)
            assertEquals(
                listOf(
                    ChatWebSocket.ChatMessage("connected", null),
                    ChatWebSocket.ChatMessage("message", """[{"text":"after"}]"""),
                    ChatWebSocket.ChatMessage("vote", null),
                    ChatWebSocket.ChatMessage("finish", null)
                ),
                events.values()
            )
            // A binary frame is read as its UTF-8 text.
            val anySocket = Proxy.newProxyInstance(WebSocket::class.java.classLoader, arrayOf(WebSocket::class.java)) { _, _, _ -> null } as WebSocket
            // Any WebSocket serves as the argument here; the proxy answers every method with null.
            socket.onMessage(anySocket, """{"action":"message","body":"hi"}""".encodeUtf8())
            assertEquals(ChatWebSocket.ChatMessage("message", "hi"), events.values().last())
        } finally {
            socket.disposeSubscription()
            backend.stop()
        }
    }
}
