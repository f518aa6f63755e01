package com.miroro.voice.analytics.event

/**
 * One analytics event: its action name and the attributes sent with it.
 */
data class AnalyticsEvent(
    val eventName: String,
    val values: Map<String, Any>
)
