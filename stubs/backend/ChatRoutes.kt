/*
 * A caller is matched to a chat by its token, or else its device id. Message ids are the chat id
 * plus the next message count, so the third message of chat1 gets the id chat1-3.
 */
package backend

import chat.ChatInfo
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The support chat (ru.obterel.android.network.service.ChatService). A chat belongs to the session
 * that starts it (its token, else its device id); its messages, vote and finish go through
 * backend.chat, which pushes them to the chat's websocket. A session without an open chat gets 403
 * for its messages, as does a message to a finished chat; a chat takes one vote. A sent file is
 * kept as a message with its name and size (counted on Call.body, which is read as UTF-8 text).
 */
object ChatRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val chats = backend.state.chats

        fun user(call: Call) = call.token ?: call.deviceId.orEmpty()
        fun opened(call: Call) = chats.values.firstOrNull { it.userId == user(call) && !it.finished }
        fun info(chat: Chat, call: Call) = ChatInfo(chat.id, call.deviceId.orEmpty(), call.token.orEmpty())
        fun ok(vararg fields: Pair<String, Any?>) = Json.ok(mapOf("isSuccess" to true, *fields))

        /** Runs handle on the caller's chat that info names; 403 for another's chat or a closed one. */
        fun answer(call: Call, info: JsonObject? = call.json().getAsJsonObject("info"), handle: (Chat) -> Unit) = try {
            val chat = chats[info?.get("id")?.asString] ?: throw IllegalArgumentException("No such chat")
            if (chat.userId != user(call)) throw SecurityException("Not your chat")
            handle(chat)
            ok()
        } catch (e: SecurityException) {
            Json.error(403, e.message!!)
        }

        fun post(chat: Chat, text: String?, file: String? = null, size: Int? = null) {
            if (chat.finished) throw SecurityException("The chat is closed")
            val id = "${chat.id}-${chat.messages.size + 1}"
            backend.chat.post(chat.id, mapOf("id" to id, "text" to text, "file" to file, "size" to size, "isOperator" to false))
        }

        router.post("chat/start") { call ->
            val chat = opened(call) ?: Chat("chat${chats.size + 1}", user(call)).also { chats[it.id] = it }
            ok("chat" to info(chat, call), "dialog" to mapOf("url" to backend.chat.url))
        }
        router.get("chat/opened") { call ->
            ok("chat" to opened(call)?.let { info(it, call) }, "dialog" to mapOf("url" to backend.chat.url))
        }
        router.get("chat/status") { ok() }
        router.get("chat/messages") { call ->
            val chat = opened(call) ?: return@get Json.error(403, "No open chat")
            val count = call.query("count")!!.toInt()
            val offset = call.query("offset")!!.toInt()
            val messages = synchronized(chat.messages) { chat.messages.toList() }
            ok("total" to messages.size, "messages" to messages.drop(offset).take(count), "chat" to info(chat, call))
        }
        router.post("chat/message") { call -> answer(call) { post(it, call.json().get("message").asString) } }
        router.post("chat/vote") { call ->
            answer(call) {
                require(!it.voted) { "The chat is voted on already" }
                it.vote = call.json().get("vote").asInt
                backend.chat.vote(it.id)
            }
        }
        router.post("chat/finish") { call ->
            answer(call) { if (call.json().get("isFinished").asBoolean) backend.chat.finish(it.id) }
        }
        router.post("chat/file") { call ->
            val body = call.body.toResponseBody(call.header("Content-Type")!!.toMediaType())
            val parts = MultipartReader(body).use { reader ->
                generateSequence { reader.nextPart() }.associate { part ->
                    val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"]!!)!!.groupValues[1]
                    val filename = Regex("filename=\"([^\"]*)\"").find(part.headers["Content-Disposition"]!!)?.groupValues?.get(1)
                    name to (filename to part.body.readByteArray())
                }
            }
            val (name, bytes) = parts.getValue("file")
            answer(call, Json.gson.fromJson(String(parts.getValue("chat").second), JsonObject::class.java)) {
                post(it, null, name, bytes.size)
            }
        }
    }
}
