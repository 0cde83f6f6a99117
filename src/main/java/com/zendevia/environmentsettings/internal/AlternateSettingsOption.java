package com.zendevia.environmentsettings.internal;

/**
 * Stateless singleton; compare options by identity against INSTANCE.
 */
public final class AlternateSettingsOption implements SettingsOption {

    public static final AlternateSettingsOption INSTANCE = new AlternateSettingsOption();
}
