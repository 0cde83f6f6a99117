package com.zendevia.environmentsettings.internal;

/**
 * Marker type with no members; only the three singleton options implement it here.
 */
public interface SettingsOption {
}
