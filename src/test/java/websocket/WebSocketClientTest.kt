/*
 * Tests WebSocketClient against the Backend's auth socket. Opening a connection for a phone yields
 * a "connected" message, and a confirmation sent by the backend yields a "confirm" message
 * carrying the token. Messages are collected by a TestObserver subscribed when the test is
 * created. The second test switches sessions with updateConnection and checks that the old socket
 * closing neither disturbs the new one nor causes a reconnect. After each test the connection is
 * cancelled before the backend stops.
 */
package websocket

import backend.Backend
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy
import io.reactivex.observers.TestObserver
import java.lang.reflect.Proxy
import okhttp3.WebSocket
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import websocket.WebSocketClient.AuthMessage
import websocket.WebSocketClient.ClientInfo

class WebSocketClientTest {
    private val backend = Backend().apply { start() }
    private val client = WebSocketClient()
    /**
     * Subscribed before any connection opens, so the first "connected" cannot be missed.
     */
    private val messages = TestObserver<AuthMessage>().also { client.subscribeAuth(it) }

    @After
    fun stop() {
        client.cancelConnection()
        backend.stop()
    }

    @Test
    fun loginSocketConnectsThenGetsTheConfirmedToken() {
        client.openConnection(backend.auth.open("+79990001122"), ClientInfo("+79990001122", "telegram"))
        // awaitCount blocks until the observer holds that many values or its wait times out.
        messages.awaitCount(1)
        backend.auth.confirm("+79990001122", "token-1")
        messages.awaitCount(2)
        assertEquals(listOf(AuthMessage("connected", null), AuthMessage("confirm", "token-1")), messages.values())
        // A binary frame is read as its UTF-8 text.
        client.onMessage(anySocket, """{"action":"confirm","body":"token-2"}""".encodeUtf8())
        assertEquals(AuthMessage("confirm", "token-2"), messages.values().last())
    }

    @Test
    fun aNewSessionKeepsItsSocketWhenTheOldOneCloses() {
        client.openConnection(backend.auth.open("+79990001122"), ClientInfo("+79990001122", "telegram"))
        messages.awaitCount(1)
        client.updateConnection(backend.auth.open("+79990003344"), ClientInfo("+79990003344", "telegram"))
        // The old socket's close comes back meanwhile: it neither closes the new socket nor
        // reconnects 5 s later.
        messages.awaitCount(2, TestWaitStrategy.SLEEP_10MS, 2000)
        backend.auth.confirm("+79990003344", "token-3")
        messages.awaitCount(3, TestWaitStrategy.SLEEP_10MS, 2000)
        // A copy taken now, so it can later be compared with what arrived during the sleep.
        val prompt = messages.values().toList()
        // Sleeping 6 s outlasts the 5 s reconnect delay, so a reconnect would have added another
        // "connected" before the last assertion compares the lists.
        Thread.sleep(6000)
        assertEquals(
            listOf(AuthMessage("connected", null), AuthMessage("connected", null), AuthMessage("confirm", "token-3")),
            prompt
        )
        assertEquals(prompt, messages.values())
    }

    /**
     * A WebSocket whose every method returns null, passed only as the socket argument to
     * onMessage.
     */
    private val anySocket = Proxy.newProxyInstance(WebSocket::class.java.classLoader, arrayOf(WebSocket::class.java)) { _, _, _ -> null } as WebSocket
}
