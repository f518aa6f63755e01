/*
 * Analytics event data carrying a SparkyAssistantConfiguration, serialized through a
 * Moshi-generated adapter.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonClass
import com.miroro.voice.api.SparkyAssistantConfiguration

@JsonClass(generateAdapter = true)
internal class AnalyticsSparkyAssistantConfigurationInfo(
    val sparkyAssistantConfiguration: SparkyAssistantConfiguration
) : AnalyticsEventData()
