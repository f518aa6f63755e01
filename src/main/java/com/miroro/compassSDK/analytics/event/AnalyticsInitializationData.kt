/*
 * Records an initialization state and timestamp, defaulting to an empty state and zero.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AnalyticsInitializationData(
    val state: String = "",
    val timestamp: Long = 0
) : AnalyticsEventData()
