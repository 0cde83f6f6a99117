/*
 * A suspending fetch that may return null instead of any settings result.
 */
package com.zendevia.environmentsettings

internal interface EnvironmentSettingsRepository {
    suspend fun fetch(): EnvironmentSettingsResult?
}
