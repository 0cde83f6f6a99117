/*
 * Holds fixed default settings as shared static constants: a layout table keyed by stream count, a
 * commerce tracking configuration and an event tracking configuration. The class is abstract and
 * has only static fields, so callers read the constants without creating an instance.
 */
package com.zendevia.environmentsettings.internal;

import com.zendevia.environmentsettings.CommerceTrackingConfig;
import com.zendevia.environmentsettings.EventTrackingConfig;
import com.zendevia.environmentsettings.MultiStreamConfigLayout;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class EnvironmentSettingsDefaults {

    /**
     * The list under key n has n entries, one per stream, for n from 1 to 4. Any other count has
     * no key, so Map.get returns null for it. In the four-entry list, the last two arguments take
     * each pairing of 0.0 and 0.5 exactly once.
     */
    public static final Map<Integer, List<MultiStreamConfigLayout>> layoutsByStreamCount = MapsKt.mapOf(
            TuplesKt.to(1, CollectionsKt.listOf(new MultiStreamConfigLayout(1.0d, 1.0d, 0.0d, 0.0d))),
            TuplesKt.to(2, CollectionsKt.listOf(
                    new MultiStreamConfigLayout(0.5d, 1.0d, 0.0d, 0.0d),
                    new MultiStreamConfigLayout(0.5d, 1.0d, 0.0d, 0.5d)
            )),
            TuplesKt.to(3, CollectionsKt.listOf(
                    new MultiStreamConfigLayout(0.5d, 0.5d, 0.0d, 0.0d),
                    new MultiStreamConfigLayout(0.5d, 0.5d, 0.5d, 0.0d),
                    new MultiStreamConfigLayout(0.5d, 1.0d, 0.0d, 0.5d)
            )),
            TuplesKt.to(4, CollectionsKt.listOf(
                    new MultiStreamConfigLayout(0.5d, 0.5d, 0.0d, 0.0d),
                    new MultiStreamConfigLayout(0.5d, 0.5d, 0.5d, 0.0d),
                    new MultiStreamConfigLayout(0.5d, 0.5d, 0.0d, 0.5d),
                    new MultiStreamConfigLayout(0.5d, 0.5d, 0.5d, 0.5d)
            ))
    );

    /**
     * Both integer arguments are 8766. The second list holds colon-separated patterns that contain
     * '*'. The last list starts with the standard UTM campaign parameter names, followed by two
     * '*' patterns.
     */
    public static final CommerceTrackingConfig commerceTrackingConfig = new CommerceTrackingConfig(
            CollectionsKt.emptyList(),
            CollectionsKt.listOf(
                    "session:*",
                    "system:*",
                    "feed:*",
                    "*:*_impression"
            ),
            8766,
            8766,
            CollectionsKt.listOf(
                    "utm_source",
                    "utm_medium",
                    "utm_campaign",
                    "utm_content",
                    "utm_term",
                    "fwreferrer-*",
                    "fw_*"
            )
    );

    /**
     * Both lists are empty, so this default holds no entries.
     */
    public static final EventTrackingConfig eventTrackingConfig = new EventTrackingConfig(
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList()
    );
}
