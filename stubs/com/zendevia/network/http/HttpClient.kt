// Stand-in for the app's network package: makes the call with the JDK's HTTP client. A 2xx answer
// gives its body; any other status or an I/O failure gives Error.
package com.zendevia.network.http

import kotlinx.coroutines.future.await
import java.io.IOException
import java.net.URI
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse.BodyHandlers
import java.net.http.HttpClient as JdkHttpClient
import java.net.http.HttpRequest as JdkHttpRequest

class HttpClient(private val baseUrl: String) {
    private val client = JdkHttpClient.newHttpClient()

    suspend fun execute(request: HttpRequest): RequestState {
        val jdkRequest = JdkHttpRequest.newBuilder(URI.create(baseUrl + request.path))
            .method(request.method.name, BodyPublishers.noBody())
            .apply { request.headers.forEach { (name, value) -> header(name, value) } }
            .build()
        return try {
            val response = client.sendAsync(jdkRequest, BodyHandlers.ofString()).await()
            if (response.statusCode() in 200..299) RequestState.Success(response.body()) else RequestState.Error
        } catch (e: IOException) {
            RequestState.Error
        }
    }
}
