/*
 * Builds a host module that binds Gson, an Authenticator, an HttpClient and a KeyValueStorage from
 * the command-line arguments or their fallbacks. It then asks a container made of that module and
 * environmentSettingsModule for an EnvironmentSettingsRepository, and prints what one fetch gives.
 */
package com.zendevia.environmentsettings.example

import com.google.gson.Gson
import com.zendevia.authentication.Authenticator
import com.zendevia.di.functions.container
import com.zendevia.di.functions.module
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.environmentSettingsModule
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Loads environmentSettingsModule beside the host's own bindings, as the app does, and fetches once.
 * Arguments: base URL, auth token and storage file.
 */
fun main(args: Array<String>) = runBlocking {
    val hostModule = module {
        singleProvide { Gson() }
        singleProvide { Authenticator(args.getOrElse(1) { "example-token" }) }
        singleProvide { HttpClient(args.getOrElse(0) { "http://localhost:8080" }) }
        singleProvide { KeyValueStorage(File(args.getOrElse(2) { "target/environment-settings.properties" })) }
    }
    val repository = container(hostModule, environmentSettingsModule).provide<EnvironmentSettingsRepository>()
    val result = repository.fetch()
    // Both parts use safe calls, so a null result prints as "null: null" and does not throw.
    println("${result?.javaClass?.simpleName}: ${result?.environmentConfig}")
}
