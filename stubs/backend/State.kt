package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The stand-in backend's data, read from stubs/backend/data.json (or the file the system property
 * backend.data names): cities with their restaurants, the catalog and the app settings.
 */
class Data(val json: JsonObject) {
    val cities: JsonArray get() = json.getAsJsonArray("cities")
    val catalog: JsonObject get() = json.getAsJsonObject("catalog")
    val settings: JsonObject get() = json.getAsJsonObject("settings")

    companion object {
        fun load(file: File = File(System.getProperty("backend.data", "stubs/backend/data.json"))) =
            Data(JsonParser.parseString(file.readText()).asJsonObject)
    }
}

/** A support chat of a user: the messages posted to it, its vote and whether it was voted on or finished. */
class Chat(val id: String, val userId: String = "") {
    val messages: MutableList<JsonObject> = java.util.Collections.synchronizedList(ArrayList())
    @Volatile var voted = false
    @Volatile var vote = 0
    @Volatile var finished = false
}

/**
 * What the stand-in backend keeps in memory while it runs. Each area keys its maps as its routes
 * need (a user's phone, token or hash).
 */
class State(val data: Data) {
    val carts = ConcurrentHashMap<String, JsonObject>()
    /** The cart token each device used last, for the cart calls that carry none. */
    val deviceCarts = ConcurrentHashMap<String, String>()
    /** Search queries by device id, newest last. */
    val searches = ConcurrentHashMap<String, MutableList<String>>()
    val users = ConcurrentHashMap<String, JsonObject>()
    val addresses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    val chats = ConcurrentHashMap<String, Chat>()
    /** Orders by the user hash the orders feed is identified with. */
    val orders = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Notifications on or off, by device id ("" for a client that sends none). */
    val notifications = ConcurrentHashMap<String, Boolean>()
}
