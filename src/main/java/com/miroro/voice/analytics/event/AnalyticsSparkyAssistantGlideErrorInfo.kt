/*
 * Analytics event data pairing a required url with error text.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public 
class
AnalyticsSparkyAssistantGlideErrorInfo(val url: String, val error: String) : AnalyticsEventData()
