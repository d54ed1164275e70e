package com.ixdenix.pathaoconnect

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * An HTTP server on a loopback port for the tests: each request is recorded and answered by the
 * test's handler from the method and path.
 */
class LoopbackServer(private val handler: (Request) -> Pair<Int, String>) : AutoCloseable {

    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val requests = LinkedBlockingQueue<Request>()
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val request = Request(exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.rawQuery, headers,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            requests.add(request)
            val (code, body) = handler(request)
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
        }
        server.start()
    }

    fun take(): Request = requests.poll(30, TimeUnit.SECONDS) ?: error("no request arrived")

    override fun close() = server.stop(0)
}
