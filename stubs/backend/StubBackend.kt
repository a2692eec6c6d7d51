/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement that keeps its state in
 * memory. It serves the REST API the app's Retrofit interfaces declare under /api/v1/, the Pusher protocol 7
 * WebSocket at /app/{key}, the bootstrap document at /bootstrap.json and the pages and files those link to
 * (checkout, referral sign-up, images, APK, uploads), plus /admin/... steps for what staff would do (approve a
 * deposit, answer support). Built as a test source root; README ("Stand-ins") gives the start command.
 */
package stubs.backend

import java.io.Closeable
import java.net.InetAddress
import javax.net.ssl.SSLSocketFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubBackend(val state: State = State()) : Closeable {
    private val server = MockWebServer()
    private val router = Router(state).also(state::routes)
    private val others = mutableListOf<MockWebServer>()

    /** The value for the app's api_base_url setting. */
    val apiBaseUrl: String get() = state.root + "api/v1/"

    /** Listens on the loopback address, [port] 0 meaning any free port, and loads the demo data. */
    fun start(port: Int = 0): StubBackend {
        server.dispatcher = dispatcher
        val loopback = InetAddress.getLoopbackAddress()
        server.start(loopback, port)
        state.root = "http://${loopback.hostAddress}:${server.port}/"
        synchronized(state) { state.seed() }
        return this
    }

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
            state.tick()
            router.dispatch(request)
        }
    }

    /** Serves the same state over TLS on another loopback port, as a moved API host would; returns its root URL. */
    fun alsoOverTls(sockets: SSLSocketFactory): String {
        val other = MockWebServer().also { others += it }
        other.dispatcher = dispatcher
        other.useHttps(sockets, false)
        val loopback = InetAddress.getLoopbackAddress()
        other.start(loopback, 0)
        return "https://${loopback.hostAddress}:${other.port}/"
    }

    /** Runs a staff step or a look at the state under the server's lock, e.g. act { deposits.approve(id) }. */
    fun <T> act(block: State.() -> T): T = synchronized(state) { state.block() }

    override fun close() {
        others.forEach { it.shutdown() }
        server.shutdown()
    }
}

fun main(args: Array<String>) {
    // The port comes as an argument or as -Dstub.port (Maven's exec.args would also reach the build's own exec step).
    val backend = StubBackend().start((args.firstOrNull() ?: System.getProperty("stub.port"))?.toIntOrNull() ?: 8080)
    println("BeeNoor stub backend: set api_base_url to ${backend.apiBaseUrl}")
    println("Demo account: demo@beenoor.test / demo1234 (team member: ali@beenoor.test / member123)")
    Thread.currentThread().join()
}
