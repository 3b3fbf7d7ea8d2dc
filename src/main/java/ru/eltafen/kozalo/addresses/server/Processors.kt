/*
 * Keeps a table of URL paths to handlers that each turn an HttpExchange into a response string,
 * for a server to read as a copied snapshot.
 */
package ru.eltafen.kozalo.addresses.server

import com.sun.net.httpserver.HttpExchange

class Processors {
    private val processors = mutableMapOf<String, (HttpExchange) -> String>()

    fun asMap(): Map<String, (HttpExchange) -> String> {
        return processors.toMap()
    }

    /**
     * Registering the same path again replaces the earlier handler.
     */
    fun route(path: String, action: HttpExchange.() -> String) {
        processors[path] = action
    }
}
