package websocket

import backend.Backend
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import websocket.WebSocketClient.AuthMessage
import websocket.WebSocketClient.ClientInfo

class WebSocketClientTest {
    @Test
    fun loginSocketConnectsThenGetsTheConfirmedToken() {
        val backend = Backend().apply { start() }
        val client = WebSocketClient()
        val messages = TestObserver<AuthMessage>()
        client.subscribeAuth(messages)
        try {
            client.openConnection(backend.auth.open("+79990001122"), ClientInfo("+79990001122", "telegram"))
            messages.awaitCount(1)
            backend.auth.confirm("+79990001122", "token-1")
            messages.awaitCount(2)
            assertEquals(listOf(AuthMessage("connected", null), AuthMessage("confirm", "token-1")), messages.values())
        } finally {
            client.cancelConnection()
            backend.stop()
        }
    }
}
