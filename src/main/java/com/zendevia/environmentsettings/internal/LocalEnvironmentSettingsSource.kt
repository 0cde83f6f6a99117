/*
 * Keeps the raw environment config JSON in key-value storage under one fixed key and turns it back
 * into an EnvironmentConfig when asked.
 */
package com.zendevia.environmentsettings.internal

import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.internal.log.EnvironmentSettingsLogWriter
import com.zendevia.storage.KeyValueStorage
import org.json.JSONException

internal class LocalEnvironmentSettingsSource(
    private val keyValueStorage: KeyValueStorage,
    private val jsonDeserializer: EnvironmentConfigDeserializer,
    private val logger: EnvironmentSettingsLogWriter,
) {

    fun getEnvironmentSettings(): EnvironmentConfig? {
        val localSettings = keyValueStorage.getString(ENVIRONMENT_SETTINGS_STORAGE_KEY)
        // An empty stored string counts as having no saved settings.
        return if (localSettings.isEmpty()) {
            null
        } else {
            try {
                jsonDeserializer.parseEnvironmentConfig(localSettings)
            } catch (e: JSONException) {
                // The unreadable value is removed so later reads return null at once instead of
                // failing to parse again.
                keyValueStorage.clearValue(ENVIRONMENT_SETTINGS_STORAGE_KEY)
                logger.e("Error parsing the local environment settings", null, e)
                null
            }
        }
    }

    fun saveEnvironmentSettings(settings: String) {
        // The text is stored as given and is only checked when it is read back.
        keyValueStorage.setValue(ENVIRONMENT_SETTINGS_STORAGE_KEY, settings)
    }

    private companion object {
        const val ENVIRONMENT_SETTINGS_STORAGE_KEY: String = "environment_config_key"
    }
}
