package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonClass
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse

/**
 * The adapter requires sparkyAssistantResponse to be present and non-null in the input.
 */
@JsonClass(generateAdapter = true)
/**
 * An [AnalyticsEventData] that carries a Sparky Assistant response.
 */
public class AnalyticsSparkyAssistantResponseInfo(
    val sparkyAssistantResponse: SparkyAssistantResponse,
) : AnalyticsEventData()
