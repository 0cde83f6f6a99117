/*
 * Holds event allow and block lists, which Gson reads from the snake_case keys named in
 * SerializedName.
 */
package com.zendevia.environmentsettings

import com.google.gson.annotations.SerializedName

data class EventTrackingConfig(
    @SerializedName("event_allow_list")
    val eventAllowList: List<String>,
    @SerializedName("event_block_list")
    val eventBlockList: List<String>
)
