package com.zendevia.environmentsettings.internal;

/**
 * Stateless singleton; compare options by identity against INSTANCE.
 */
public final class DefaultSettingsOption implements SettingsOption {

    public static final DefaultSettingsOption INSTANCE = new DefaultSettingsOption();
}
