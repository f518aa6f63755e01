/*
 * The single entry point through which analytics events are handed off for recording.
 */
package com.miroro.voice.analytics

import com.miroro.voice.analytics.event.AnalyticsEvent

interface AnalyticsService {
    fun trackEvent(event: AnalyticsEvent)
}
