/*
 * Blocks forever; a shutdown hook stops it.
 */
package backend

/**
 * Starts the stand-in backend and prints its URL (README: `mvn -q test-compile exec:java`, the
 * port as `-Dexec.args=PORT`; by default 8080, the app's default base_url; 0 takes a free one).
 */
fun main(args: Array<String>) {
    val backend = Backend()
    println("Backend: ${backend.start(args.firstOrNull()?.toInt() ?: 8080)}")
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    Thread.currentThread().join()
}
