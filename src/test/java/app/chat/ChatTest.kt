/*
 * Runs the real chat repository against a local Backend under Robolectric, with the settings
 * pointed at the backend, and records every message batch and status it emits. Messages come
 * through the chat's socket on other threads, so received polls the main looper until enough
 * batches have arrived. Each test closes the chat before the backend stops.
 */
package app.chat

import android.os.Looper
import app.api.ChatApi
import backend.Backend
import chat.ChatItem
import chat.ChatStatus
import dto.ChatMessageDto
import errors.ApiException
import interceptor.ConnectivityFactory
import interceptor.ConnectivityInterceptorFactory
import io.reactivex.observers.TestObserver
import logging.LoggingInterceptorFactory
import mapper.ChatMapperFactory
import network.ApiClientFactory
import network.GsonFactory
import network.HttpClientFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.ClientInfoFactory
import preferences.SettingsStoreFactory
import remote.ChatRemoteSourceFactory
import repository.ChatRepositoryFactory
import ru.obterel.android.data.cache.AppCache
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend().apply { start() }
    private val chat: ChatApi = run {
        // The base URL is stored before the client info is built, so requests go to this test's
        // backend.
        SettingsStore(context).baseUrl = backend.url
        val clientInfo = ClientInfoFactory.create(SettingsStoreFactory.create { context }) { context }
        val http = HttpClientFactory.create(clientInfo, ConnectivityInterceptorFactory.create(ConnectivityFactory.create()))
        val apiClient = ApiClientFactory.create(http, GsonFactory.create(), LoggingInterceptorFactory.create(clientInfo), clientInfo)
        ChatRepositoryFactory.create(ChatRemoteSourceFactory.create(apiClient), ChatMapperFactory.create()) { AppCache(context) }.get()
    }
    /**
     * Subscribed when the test object is made, before any step runs, so no emission is missed.
     */
    private val messages = TestObserver<List<ChatItem>>().also { chat.observeChatList(it) }
    private val statuses = TestObserver<ChatStatus>().also { chat.observeChatStatus(it) }
    /**
     * Holds only while exactly one chat exists on the backend; single() throws otherwise.
     */
    private val chatId get() = backend.state.chats.keys.single()

    @After
    fun stop() {
        chat.closeChat().blockingAwait()
        backend.stop()
    }

    /** The batches of messages the chat's socket brought, once there are count of them. */
    private fun received(count: Int): List<List<ChatItem>> {
        // Waits up to about 5 s: 100 tries, each draining the main looper and then sleeping 50 ms.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (messages.valueCount() >= count) return messages.values()
            Thread.sleep(50)
        }
        throw AssertionError("Got ${messages.values()}")
    }

    @Test
    fun aMessageStartsTheChatAndAnswersComeThroughItsSocket() {
        // Sending waits for the socket's "connected", so the socket brings the message back.
        chat.sendMessage("Hello").blockingAwait()
        // The echoed message's id is built from the chat id, e.g. 7-1 for the first message of
        // chat 7.
        assertEquals(listOf(ChatItem("$chatId-1", "Hello", null, true)), received(1)[0])
        backend.chat.post(chatId, ChatMessageDto("op", "How can I help?", null, true))
        assertEquals(listOf(ChatItem("op", "How can I help?", null, false)), received(2)[1])
        assertEquals(listOf("How can I help?"), chat.getMessages(10, 1).blockingGet().items.map { it.text })
    }

    @Test
    fun aFileIsSentToTheChat() {
        chat.sendFile("photo".toByteArray()).blockingAwait()
        // The backend stores the file as test and records its size, 5 bytes for photo.
        assertEquals("test", received(1)[0].single().file)
        assertEquals(5, backend.state.chats.getValue(chatId).messages.single().get("size").asInt)
    }

    @Test
    fun aChatTakesOneVote() {
        chat.sendMessage("Thanks").blockingAwait()
        chat.sendVote(5).blockingAwait()
        // A second vote is refused with 400, and the first, 5, stays both on the backend and in
        // the app cache.
        assertEquals(400, (chat.sendVote(1).blockingGet() as ApiException).code)
        assertEquals(5, backend.state.chats.getValue(chatId).vote)
        assertEquals(5, AppCache(context).chat.votes)
    }

    @Test
    fun finishingClosesTheChatAndItsPagesAreEmptyThen() {
        chat.sendMessage("Bye").blockingAwait()
        received(1)
        // Once the main looper runs, the status reads finished; an operator message posted
        // afterwards brings no new batch, so the one from Bye stays the only one.
        chat.setFinished(true).blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(statuses.values().last().isFinished)
        // The sleeps give the socket time to deliver anything it still would.
        Thread.sleep(300)
        backend.chat.post(chatId, ChatMessageDto("op", "Too late", null, true))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, messages.valueCount())
        // The backend answers 403 without an open chat: an empty page.
        assertEquals(emptyList<ChatItem>(), chat.getMessages(10, 0).blockingGet().items)
    }
}
