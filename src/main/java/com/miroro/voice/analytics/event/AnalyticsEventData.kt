package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonClass

/**
 * The data of an analytics event; the base has none and is written as {}.
 */
@JsonClass(generateAdapter = true)
open class AnalyticsEventData
