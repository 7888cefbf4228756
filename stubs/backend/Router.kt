package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * One area's HTTP routes (stand-in backend). Every `object XxxRoutes : Area` in package backend is
 * found by its file name and registered when a Backend is made, so each area adds its routes in its
 * own file.
 */
fun interface Area {
    fun register(router: Router, backend: Backend)
}

typealias Handler = (Call) -> MockResponse

/** A request as a handler sees it: the path's {params}, the query, the headers and the body. */
class Call(val request: RecordedRequest, val params: Map<String, String>) {
    val body: String = request.body.readUtf8()

    fun param(name: String): String = params.getValue(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun header(name: String): String? = request.getHeader(name)

    /** The JSON object sent, or an empty one. */
    fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    fun <T> body(type: Class<T>): T = Json.gson.fromJson(body, type)

    /** What the app's HttpClientFactory sends with each request. */
    val deviceId: String? get() = header("X-Device-Id")
    val token: String? get() = header("Authorization")?.removePrefix("Bearer ")
}

/**
 * Routes `METHOD path` to handlers; a path segment `{name}` matches any one segment and is handed
 * over in Call.params. Paths are matched without their leading and trailing slashes.
 */
class Router : Dispatcher() {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = java.util.concurrent.CopyOnWriteArrayList<Route>()

    fun on(method: String, path: String, handler: Handler) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun get(path: String, handler: Handler) = on("GET", path, handler)
    fun post(path: String, handler: Handler) = on("POST", path, handler)
    fun put(path: String, handler: Handler) = on("PUT", path, handler)
    fun patch(path: String, handler: Handler) = on("PATCH", path, handler)
    fun delete(path: String, handler: Handler) = on("DELETE", path, handler)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = (request.requestUrl?.encodedPath ?: "/").trim('/').split('/')
        for (route in routes) {
            if (route.method != request.method || route.segments.size != path.size) continue
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val segment = route.segments[i]
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params[segment.substring(1, segment.length - 1)] = path[i]
                    true
                } else segment == path[i]
            }
            if (matches) {
                return try {
                    route.handler(Call(request, params))
                } catch (e: Exception) {
                    Json.error(400, e.message ?: e.toString())
                }
            }
        }
        return Json.error(404, "No route ${request.method} /${path.joinToString("/")}")
    }
}
