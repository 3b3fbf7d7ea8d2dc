/*
 * A running server that exposes its bound port and can be stopped.
 */
package ru.eltafen.kozalo.addresses.server

interface WebsiteServer {
    val port: Int

    fun stop()
}
