/*
 * A SettingsOption with no fields, exposed as the static INSTANCE.
 */
package com.zendevia.environmentsettings.internal;

public final class ParsingError implements SettingsOption {

    public static final ParsingError INSTANCE = new ParsingError();
}
