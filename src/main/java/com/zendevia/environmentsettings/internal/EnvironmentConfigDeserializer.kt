/*
 * Turns a fetched or stored JSON document into an EnvironmentConfig. The multi-stream section is
 * read by hand with org.json. The commerce tracking and event tracking sections are turned back
 * into strings and handed to Gson, which maps them onto their classes. A missing required key or a
 * value of the wrong type makes org.json throw JSONException, and LocalEnvironmentSettingsSource
 * catches that exception when it reads saved settings.
 */
package com.zendevia.environmentsettings.internal

import com.google.gson.Gson
import com.zendevia.environmentsettings.CommerceTrackingConfig
import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.EventTrackingConfig
import com.zendevia.environmentsettings.MultiStreamConfig
import com.zendevia.environmentsettings.MultiStreamConfigLayout
import com.zendevia.utility.json.iterator
import org.json.JSONObject

internal class EnvironmentConfigDeserializer(
    private val gson: Gson,
) {
    fun parseEnvironmentConfig(jsonString: String): EnvironmentConfig {
        val rootJsonObject = JSONObject(jsonString)

        val multiStreamJsonObject = rootJsonObject.getJSONObject("multi_stream_config")
        val agoraAppId = multiStreamJsonObject.getString("agora_app_id")
        val streamsLayoutJsonArray = multiStreamJsonObject.getJSONArray("layout")
        // Each entry of "layout" is itself an array of element positions, and it is keyed by how
        // many elements it holds. For example, [[a], [b, c]] gives {1: [a], 2: [b, c]}. If two
        // entries have the same length they share a key, and the later one replaces the earlier
        // one.
        val multiStreamLayout = (0..streamsLayoutJsonArray.length() - 1).associate { index ->
            val layoutsJson = streamsLayoutJsonArray.getJSONArray(index)
            val layoutConfigs = ArrayList<MultiStreamConfigLayout>()
            for (option: JSONObject in layoutsJson) {
                layoutConfigs.add(
                    MultiStreamConfigLayout(
                        height = option.getDouble("height"),
                        width = option.getDouble("width"),
                        xAxis = option.getDouble("x_axis"),
                        yAxis = option.getDouble("y_axis"),
                    ),
                )
            }
            layoutConfigs.size to layoutConfigs
        }
        val multiStreamConfig = MultiStreamConfig(
            appId = agoraAppId,
            layouts = multiStreamLayout,
        )

        val commerceTrackingJson = rootJsonObject
            .getJSONObject("commerce_tracking_config")
            .toString()
        // If Gson returns null here, the built-in default commerce tracking config is used
        // instead.
        val commerceTrackingConfig = gson.fromJson(
            commerceTrackingJson,
            CommerceTrackingConfig::class.java,
        ) ?: EnvironmentSettingsDefaults.commerceTrackingConfig

        val eventTrackingJson = rootJsonObject
            .getJSONObject("tracking_config")
            .toString()
        val eventTrackingConfig = gson.fromJson(
            eventTrackingJson,
            EventTrackingConfig::class.java,
        )

        return EnvironmentConfig(
            multiStreamConfig = multiStreamConfig,
            commerceTrackingConfig = commerceTrackingConfig,
            eventTrackingConfig = eventTrackingConfig,
        )
    }
}
