/*
 * Registers two bindings for environment settings: a log writer and a repository. The repository
 * combines a remote fetcher, which depends on the Authenticator and HttpClient, with a local
 * source backed by KeyValueStorage. Both sources are given the same EnvironmentConfigDeserializer,
 * which is built from the provided Gson instance, so remote and cached data are parsed the same
 * way.
 */
package com.zendevia.environmentsettings

import com.google.gson.Gson
import com.zendevia.authentication.Authenticator
import com.zendevia.di.functions.module
import com.zendevia.environmentsettings.internal.EnvironmentConfigDeserializer
import com.zendevia.environmentsettings.internal.EnvironmentSettingsFetcher
import com.zendevia.environmentsettings.internal.EnvironmentSettingsRepositoryImpl
import com.zendevia.environmentsettings.internal.LocalEnvironmentSettingsSource
import com.zendevia.environmentsettings.internal.log.EnvironmentSettingsLogWriter
import com.zendevia.network.http.HttpClient
import com.zendevia.storage.KeyValueStorage

/**
 * DiModule for environment settings module.
 */
val environmentSettingsModule = module {

    singleProvide {
        EnvironmentSettingsLogWriter()
    }

    // The repository is bound to the interface type, so callers ask for
    // EnvironmentSettingsRepository rather than for EnvironmentSettingsRepositoryImpl.
    singleProvide<EnvironmentSettingsRepository> {
        // One deserializer is shared by the remote fetcher and the local source
        val environmentConfigDeserializer = EnvironmentConfigDeserializer(provide<Gson>())
        // The fetcher and the local source are built inline here rather than registered in this
        // module, so they can only be reached through this repository.
        EnvironmentSettingsRepositoryImpl(
            remoteDataSource = EnvironmentSettingsFetcher(
                authenticator = provide<Authenticator>(),
                httpClient = provide<HttpClient>(),
                logger = provide(),
                environmentConfigDeserializer = environmentConfigDeserializer
            ),
            localDataSource = LocalEnvironmentSettingsSource(
                keyValueStorage = provide<KeyValueStorage>(),
                jsonDeserializer = environmentConfigDeserializer,
                logger = provide()
            ),
            logger = provide()
        )
    }
}
