// Stand-in for the app's network package: a request to a path under the client's base URL.
package com.zendevia.network.http

class HttpRequest private constructor(
    val path: String,
    val method: Method,
    val headers: Map<String, String>,
) {
    enum class Method { GET }

    class Builder(private val path: String) {
        private var headers: Map<String, String> = emptyMap()
        private var method = Method.GET

        fun headers(headers: Map<String, String>) = apply { this.headers = headers }

        fun method(method: Method) = apply { this.method = method }

        fun build() = HttpRequest(path, method, headers)
    }
}
