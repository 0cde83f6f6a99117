package com.zendevia.environmentsettings.internal

import com.zendevia.environmentsettings.EnvironmentConfig

/**
 * Keeps the raw text alongside the parsed config so it can be cached.
 */
internal data class Success(
    val environmentConfig: EnvironmentConfig,
    /** Original (raw) JSON response from remote */
    val originalResponse: String,
) : SettingsOption
