/*
 * Wraps a single required AnalyticsErrorPayload as analytics event data.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AnalyticsErrorEventData(
    val error: AnalyticsErrorPayload
) : AnalyticsEventData()
