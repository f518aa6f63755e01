/*
 * Pairs an event name with a map of named values for JSON.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsEvent(
    val eventName: String,
    val values: Map<String, Any?>
)
