/*
 * Analytics event data pairing a query with its conversation id.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AnalyticsQueryInfo(
    val query: String,
    val conversationId: String
) : AnalyticsEventData()
