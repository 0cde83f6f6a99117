/*
 * Fetches environment settings over HTTP and turns the outcome into one SettingsOption result.
 * fetchEnvironmentSettings gets an authenticated GET request from buildRequest, runs it, and sorts
 * the reply into a fetch error, an invalid-response error, a parsing error or a success.
 */
package com.zendevia.environmentsettings.internal

import com.zendevia.authentication.Authenticator
import com.zendevia.environmentsettings.internal.log.EnvironmentSettingsLogWriter
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import org.json.JSONException

internal class EnvironmentSettingsFetcher(
    private val authenticator: Authenticator,
    private val httpClient: HttpClient,
    private val logger: EnvironmentSettingsLogWriter,
    private val environmentConfigDeserializer: EnvironmentConfigDeserializer
) {
    suspend fun fetchEnvironmentSettings(): SettingsOption {
        val httpRequest = buildRequest()
        return when (val requestState = httpClient.execute(httpRequest)) {
            is RequestState.Error -> {
                logger.w("Error fetching the environment settings")
                // Any transport or HTTP error gives FetchError instead of throwing.
                FetchError.INSTANCE
            }
            is RequestState.Success -> {
                val value = requestState.value
                // An empty or whitespace-only body, such as "  ", is rejected before any parsing
                // is tried.
                if (value.isBlank()) {
                    logger.e("Invalid response error")
                    InvalidResponseError.INSTANCE
                } else {
                    try {
                        // The result keeps both the parsed config and the raw response text.
                        Success(
                            environmentConfigDeserializer.parseEnvironmentConfig(value),
                            value
                        )
                    } catch (e: JSONException) {
                        // Only JSONException is turned into ParsingError; any other exception from
                        // the deserializer reaches the caller.
                        logger.e("Error parsing the environment settings", throwable = e)
                        ParsingError.INSTANCE
                    }
                }
            }
        }
    }

    suspend fun buildRequest(): HttpRequest {
        // A refreshed token is requested for every call, before its headers are built.
        val authenticationToken = authenticator.getRefreshedToken()
        val httpRequestHeaders = authenticationToken.buildHeaders()
        return HttpRequest.Builder("/api/env_settings")
            .headers(httpRequestHeaders)
            .method(HttpRequest.Method.GET)
            .build()
    }
}
