/*
 * Picks the environment config through a fallback chain: the remote fetcher first, then the copy
 * last saved on the device, then built-in defaults. The result is wrapped in an
 * EnvironmentSettingsResult subtype that tells the caller which source was used. A successful
 * remote response is saved as raw JSON, so a later failed fetch can fall back to it.
 */
package com.zendevia.environmentsettings.internal

import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EnvironmentSettingsResult
import com.zendevia.environmentsettings.MultiStreamConfig
import com.zendevia.environmentsettings.internal.log.EnvironmentSettingsLogWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class EnvironmentSettingsRepositoryImpl(
    private val remoteDataSource: EnvironmentSettingsFetcher,
    private val localDataSource: LocalEnvironmentSettingsSource,
    private val logger: EnvironmentSettingsLogWriter,
) : EnvironmentSettingsRepository {
    /**
     * Lets only one fetch run at a time, so the save made by one call cannot interleave with the
     * local read made by another.
     */
    private val mutex = Mutex()

    override suspend fun fetch(): EnvironmentSettingsResult = mutex.withLock {
        withContext(Dispatchers.IO) {
            val remoteEnvironmentSettings = remoteDataSource.fetchEnvironmentSettings()
            // Any result other than Success sends control to the saved local copy.
            if (remoteEnvironmentSettings is Success) {
                withContext(Dispatchers.IO) {
                    // Saving originalResponse keeps the exact text that
                    // LocalEnvironmentSettingsSource later parses, rather than a re-encoded form
                    // of the config.
                    localDataSource.saveEnvironmentSettings(remoteEnvironmentSettings.originalResponse)
                }
                logger.d("Using remote environment config")
                EnvironmentSettingsResult.Remote(remoteEnvironmentSettings.environmentConfig)
            } else {
                val environmentConfigFromLocalStorage = withContext(Dispatchers.IO) {
                    localDataSource.getEnvironmentSettings()
                }
                if (environmentConfigFromLocalStorage != null) {
                    logger.d("Using local storage environment config")
                    EnvironmentSettingsResult.Local(environmentConfigFromLocalStorage)
                } else {
                    logger.d("Using default storage environment config")
                    // Reached when the remote fetch fails and no readable local copy exists; the
                    // app id is left empty, and layouts and tracking come from the defaults.
                    EnvironmentSettingsResult.Default(
                        EnvironmentConfig(
                            MultiStreamConfig("", EnvironmentSettingsDefaults.layoutsByStreamCount),
                            EnvironmentSettingsDefaults.commerceTrackingConfig,
                            EnvironmentSettingsDefaults.eventTrackingConfig,
                        ),
                    )
                }
            }
        }
    }
}
