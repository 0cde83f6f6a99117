package com.zendevia.environmentsettings.internal;

/**
 * Marker type with no members for a remote fetch's outcome: Success, or one of the three
 * singleton errors FetchError, InvalidResponseError and ParsingError.
 */
public interface SettingsOption {
}
