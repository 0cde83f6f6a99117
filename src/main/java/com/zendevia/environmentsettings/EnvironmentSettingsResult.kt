package com.zendevia.environmentsettings

/**
 * Result of fetching environment settings.
 */
sealed interface EnvironmentSettingsResult {

    /**
     * Environment settings used.
     */
    val environmentConfig: EnvironmentConfig

    /**
     * Environment settings that is fetched remotely from backend.
     */
    class Remote(
        override val environmentConfig: EnvironmentConfig,
    ) : EnvironmentSettingsResult

    /**
     * Environment setting that is locally available, cached data from previous remote result.
     */
    class Local(
        override val environmentConfig: EnvironmentConfig,
    ) : EnvironmentSettingsResult

    /**
     * Default environment settings.
     */
    class Default(
        override val environmentConfig: EnvironmentConfig,
    ) : EnvironmentSettingsResult
}
