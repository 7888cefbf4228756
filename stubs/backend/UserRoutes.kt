package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * Users (client: remote.UserRemoteSource, and the user's addresses of remote.GeoRemoteSource). A
 * user is kept in State.users by phone: the profile as the app's UserDto (with the orders feed's
 * url and the user's hash in it), plus "code" (the last
 * login code), "socketCode" (what the login socket confirmed), "token" (the session) and, once the
 * user joins the bonus program, "bonusHistory" and the invitation ("referralCode", ...). A call
 * that needs a session and has none, or an unknown one, is answered 403.
 */
object UserRoutes : Area {
    override fun register(router: Router, backend: Backend) {
        val users = backend.state.users

        fun signedIn(call: Call, handler: (JsonObject) -> MockResponse): MockResponse {
            val token = call.token ?: return Json.error(403, "Not signed in")
            val user = users.values.firstOrNull { it.get("token")?.asString == token }
                ?: return Json.error(403, "Session expired")
            return handler(user)
        }

        /** The user as the app reads it: the bonuses are the sum of the bonus history, the orders' sum that of the orders' totals. */
        fun dto(user: JsonObject) = user.deepCopy().apply {
            remove("code"); remove("socketCode"); remove("token")
            getAsJsonArray("bonusHistory")?.let { history -> addProperty("bonuses", history.sumOf { it.asJsonObject.get("amount").asInt }) }
            val orders = backend.state.orders[user.get("hash")?.asString.orEmpty()].orEmpty()
            addProperty("ordersSum", synchronized(orders) { orders.sumOf { it.get("total")?.asDouble ?: 0.0 } })
        }

        /**
         * Joining the bonus program (once, while it is on): its registration bonus goes into the user's
         * history and, where the program pays for invited friends, the user gets an invitation code.
         */
        fun joinBonusProgram(user: JsonObject) {
            val bonusSystem = backend.state.data.settings.getAsJsonObject("bonusSystem")
            if (user.has("bonusHistory") || bonusSystem?.get("isEnabled")?.asBoolean != true) return
            val welcome = mapOf("date" to Date(), "amount" to bonusSystem.get("registrationBonus").asInt, "title" to "Бонусы за регистрацию")
            user.add("bonusHistory", JsonArray().apply { add(Json.tree(welcome)) })
            val referralBonus = bonusSystem.get("referralBonus") ?: return
            val code = "FRIEND" + user.get("id").asString
            user.addProperty("referralCode", code)
            user.addProperty("referralLink", "${backend.url}invite/$code")
            user.add("referralBonus", referralBonus)
        }

        router.post("user/auth/session") { call ->
            val phone = call.json().get("phone").asString
            Json.ok(mapOf("sessionId" to backend.auth.open(phone), "phone" to phone, "status" to "opened",
                "expiresAt" to System.currentTimeMillis() + 300_000))
        }
        router.get("user/auth/types") { Json.ok(listOf("sms", "call")) }
        // A call is taken to be made at once: the login socket confirms it with a one-time code.
        router.post("user/auth/code") { call ->
            val body = call.json()
            val phone = body.get("phone").asString
            val user = users.getOrPut(phone) {
                JsonObject().apply {
                    addProperty("id", users.size + 1)
                    addProperty("phone", phone)
                    addProperty("socketUrl", backend.url)
                    addProperty("hash", UUID.randomUUID().toString())
                }
            }
            user.addProperty("code", (1000..9999).random().toString())
            if (body.get("type").asString == "call") {
                val socketCode = UUID.randomUUID().toString()
                user.addProperty("socketCode", socketCode)
                backend.auth.confirm(phone, socketCode)
            }
            Json.ok(mapOf("phone" to phone, "codeLength" to 4, "resendIn" to 60))
        }
        router.post("user/auth/login") { call ->
            val body = call.json()
            val user = users[body.get("phone").asString] ?: return@post Json.error(400, "No code was asked for")
            fun matches(key: String) = body.get(key)?.takeIf { !it.isJsonNull }?.asString
                ?.let { it == user.get(key)?.asString } == true
            if (!matches("code") && !matches("socketCode")) return@post Json.error(400, "Wrong code")
            val token = UUID.randomUUID().toString()
            user.remove("code"); user.remove("socketCode")
            user.addProperty("token", token)
            Json.ok(mapOf("user" to dto(user), "token" to token))
        }
        router.get("user/profile") { call -> signedIn(call) { Json.ok(dto(it)) } }
        router.put("user/profile") { call ->
            signedIn(call) { user ->
                call.json().entrySet().filter { it.key != "phone" && !it.value.isJsonNull }.forEach { user.add(it.key, it.value) }
                Json.ok(mapOf("user" to dto(user), "token" to user.get("token").asString))
            }
        }
        router.post("user/profile") { call ->
            signedIn(call) { user ->
                call.json().entrySet().filter { !it.value.isJsonNull }.forEach { user.add(it.key, it.value) }
                joinBonusProgram(user)
                Json.ok(true)
            }
        }
        router.delete("user/profile") { call ->
            signedIn(call) { user ->
                users.remove(user.get("phone").asString)
                backend.state.addresses.remove(user.get("phone").asString)
                Json.empty()
            }
        }
        router.post("user/push") { call ->
            call.json().get("enabled")?.takeIf { !it.isJsonNull }?.let { backend.state.notifications[call.deviceId ?: ""] = it.asBoolean }
            Json.ok(true)
        }
        router.delete("user/cards/{id}") { call ->
            signedIn(call) { user ->
                val cards = user.getAsJsonArray("cards") ?: JsonArray()
                val card = cards.firstOrNull { it.asJsonObject.get("id").asString == call.param("id") }
                    ?: return@signedIn Json.error(404, "No such card")
                cards.remove(card)
                Json.empty()
            }
        }
        router.post("user/messages/{id}/check") { call ->
            signedIn(call) { Json.ok(call.json().get("userId").asString == it.get("id").asString) }
        }
        // Addresses: kept by the user's phone; one is valid when it names a street and a house. One
        // with the id of a kept address replaces it (an edit), else it is added.
        router.post("user/addresses") { call ->
            signedIn(call) { user ->
                val address = call.json()
                val valid = listOf("street", "house").all { address.get(it)?.takeIf { v -> !v.isJsonNull }?.asString?.isNotBlank() == true }
                if (valid) {
                    val list = backend.state.addresses.getOrPut(user.get("phone").asString) { java.util.Collections.synchronizedList(ArrayList()) }
                    val kept = list.indexOfFirst { it.get("id").asString == address.get("id")?.takeIf { v -> !v.isJsonNull }?.asString }
                    if (kept >= 0) list[kept] = address
                    else {
                        address.addProperty("id", list.size + 1)
                        list += address
                    }
                }
                Json.ok(valid)
            }
        }
        router.get("user/addresses") { call ->
            signedIn(call) { user ->
                val city = call.query("cityId")?.let { id -> backend.state.data.cities.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id } }
                val list = backend.state.addresses[user.get("phone").asString].orEmpty()
                    .filter { city == null || it.get("city")?.asString == city.get("name").asString }
                Json.ok(list.take(call.query("limit")?.toInt() ?: list.size))
            }
        }
        router.get("user/addresses/{id}/check") { call ->
            signedIn(call) { user ->
                Json.ok(backend.state.addresses[user.get("phone").asString].orEmpty().any { it.get("id").asString == call.param("id") })
            }
        }
    }
}
