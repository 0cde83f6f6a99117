// Stand-in for the settings backend: serves GET /api/env_settings on a loopback port from a JSON
// file read afresh on each request. 401 without an Authorization header, 404 when the file is
// missing. Arguments: port (default 8080) and file (default stubs/env_settings.json).
package com.zendevia.backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path

class EnvironmentSettingsServer(port: Int, private val settingsFile: Path) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The Authorization header of the last request, null before any. */
    @Volatile
    var lastAuthorization: String? = null
        private set

    val port: Int get() = server.address.port

    init {
        server.createContext("/api/env_settings") { exchange ->
            exchange.use {
                lastAuthorization = it.requestHeaders.getFirst("Authorization")
                when {
                    lastAuthorization == null -> it.sendResponseHeaders(401, -1)
                    !Files.exists(settingsFile) -> it.sendResponseHeaders(404, -1)
                    else -> {
                        val body = Files.readAllBytes(settingsFile)
                        it.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
                        it.responseBody.write(body)
                    }
                }
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}

fun main(args: Array<String>) {
    val server = EnvironmentSettingsServer(
        port = args.getOrElse(0) { "8080" }.toInt(),
        settingsFile = Path.of(args.getOrElse(1) { "stubs/env_settings.json" }),
    ).start()
    println("Serving http://localhost:${server.port}/api/env_settings; stop with Ctrl+C")
}
