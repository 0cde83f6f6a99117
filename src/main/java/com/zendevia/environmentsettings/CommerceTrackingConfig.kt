/*
 * Holds commerce tracking settings parsed by Gson, whose SerializedName annotations map the
 * snake_case JSON keys onto these properties: allow and block lists, two expiration periods in
 * hours, and traffic source keys.
 */
package com.zendevia.environmentsettings

import com.google.gson.annotations.SerializedName

data class CommerceTrackingConfig(
    @SerializedName("engagement_tracking_allow_list")
    val engagementTrackingAllowList: List<String>,
    @SerializedName("engagement_tracking_block_list")
    val engagementTrackingBlockList: List<String>,
    @SerializedName("engagement_tracking_expiration_hours")
    val engagementTrackingExpirationHours: Int,
    @SerializedName("traffic_source_tracking_expiration_hours")
    val trafficSourceTrackingExpirationHours: Int,
    @SerializedName("traffic_source_tracking_keys")
    val trafficSourceTrackingKeys: List<String>
)
