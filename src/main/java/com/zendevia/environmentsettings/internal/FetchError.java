/*
 * A stateless SettingsOption marker, shared through its INSTANCE field.
 */
package com.zendevia.environmentsettings.internal;

public final class FetchError implements SettingsOption {

    public static final FetchError INSTANCE = new FetchError();
}
