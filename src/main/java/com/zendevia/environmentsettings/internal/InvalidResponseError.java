/*
 * A stateless SettingsOption marker whose shared value is the INSTANCE field.
 */
package com.zendevia.environmentsettings.internal;

public final class InvalidResponseError implements SettingsOption {

    public static final InvalidResponseError INSTANCE = new InvalidResponseError();
}
