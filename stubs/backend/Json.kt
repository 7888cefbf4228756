/*
 * Successes carry a JSON body; errors add isSuccess false to a status code; empty answers are 204.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import okhttp3.mockwebserver.MockResponse

/** JSON answers of the stand-in backend, written with the app's date format (network.GsonFactory). */
object Json {
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

    fun ok(value: Any?): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    /** An answer without a body, for calls the app reads as Completable. */
    fun empty(): MockResponse = MockResponse().setResponseCode(204)

    /** A failure in the shape of the app's BaseResponse. */
    fun error(code: Int, message: String): MockResponse =
        ok(mapOf("isSuccess" to false, "errorMessage" to message)).setResponseCode(code)

    fun tree(value: Any?): JsonElement = gson.toJsonTree(value)
}

/** A socket frame of the app's websockets: {"action": action, "body": body}. */
fun frame(action: String, body: String? = null): String = com.google.gson.JsonObject().apply {
    addProperty("action", action)
    if (body != null) addProperty("body", body)
}.toString()
