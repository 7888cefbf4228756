package backend

import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.MockWebServer

/**
 * Stand-in for the app's server, which this project cannot have: a MockWebServer on this machine's
 * loopback, its state in memory (State), its data from data.json (Data). HTTP routes come from the
 * `*Routes` objects of this package (see Area); the app's three sockets are served beside them:
 * the login websocket (auth), the chat websocket (chat) and the socket.io orders feed (orders).
 */
class Backend(val state: State = State(Data.load())) {
    private val server = MockWebServer()
    val router = Router()
    val auth = AuthSocket(this)
    val chat = ChatSocket(this)
    val orders = OrdersFeed(this)

    init {
        auth.register(router)
        chat.register(router)
        orders.register(router)
        areas().forEach { it.register(router, this) }
        server.dispatcher = router
    }

    /** Starts on 127.0.0.1 at the port (0: a free one); returns url. */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return url
    }

    fun stop() {
        orders.stop()
        server.shutdown()
    }

    /** The base URL, ending in "/" as the app's base_url setting does. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun wsUrl(path: String): String = "ws://127.0.0.1:${server.port}/$path"

    private companion object {
        /** The `object XxxRoutes : Area` classes compiled beside this one. */
        fun areas(): List<Area> {
            val loader = Backend::class.java.classLoader
            val dir = File(loader.getResource("backend/Backend.class")!!.toURI()).parentFile
            return dir.list()!!.filter { it.endsWith("Routes.class") }.sorted().map {
                Class.forName("backend." + it.removeSuffix(".class"), true, loader).getField("INSTANCE").get(null) as Area
            }
        }
    }
}
