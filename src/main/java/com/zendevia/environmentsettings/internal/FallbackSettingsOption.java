package com.zendevia.environmentsettings.internal;

/**
 * Stateless singleton; compare options by identity against INSTANCE.
 */
public final class FallbackSettingsOption implements SettingsOption {

    public static final FallbackSettingsOption INSTANCE = new FallbackSettingsOption();
}
