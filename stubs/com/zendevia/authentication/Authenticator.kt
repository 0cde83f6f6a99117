// Plain stand-in for the app's sign-in service: the token is the value that the host gives.
package com.zendevia.authentication

class Authenticator(private val tokenValue: String) {
    suspend fun getRefreshedToken() = AuthenticationToken(tokenValue)
}

class AuthenticationToken(private val value: String) {
    fun buildHeaders() = mapOf("Authorization" to "Bearer $value")
}
