/*
 * Starts an embedded HTTP server on a system-chosen free port as soon as it is constructed. It
 * mounts one context for each registered path. Each handler's string is sent back as a UTF-8 HTML
 * body with status 200.
 */
package ru.eltafen.kozalo.addresses.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets

class SimpleWebsiteServer(processors: Processors) :
    WebsiteServer {

    // Port 0 lets the system pick any free port
    private val server = HttpServer.create(InetSocketAddress(0), 0)

    /**
     * Read after creation, so it holds the port actually bound rather than 0.
     */
    override val port = server.address.port

    /**
     * Only routes present in the snapshot now are mounted, and routes added to Processors later
     * are not served.
     */
    init {
        for ((path, processor) in processors.asMap()) {
            server.createContext(path, buildRequestProcessor(processor))
        }
        server.start()
    }

    override fun stop() {
        // A delay of 0 closes the server without waiting for exchanges still in progress.
        server.stop(0)
    }

    private fun buildRequestProcessor(processor: (HttpExchange) -> String): (HttpExchange) -> Unit {
        return {
            val response = processor(it)
            val bytes = response.toByteArray(StandardCharsets.UTF_8)
            it.responseHeaders.set("Content-Type", "text/html; charset=utf-8")

            try {
                // The length is the byte count, not the character count, so Cyrillic text, at two
                // UTF-8 bytes per letter, is sized correctly.
                it.sendResponseHeaders(200, bytes.size.toLong())
                it.responseBody.use { os -> os.write(bytes) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
