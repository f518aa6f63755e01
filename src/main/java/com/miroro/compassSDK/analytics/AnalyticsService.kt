package com.miroro.compassSDK.analytics

import com.miroro.compassSDK.analytics.event.AnalyticsEvent

/**
 * the core interface class to define methods which will be implemented by any services
 * which get integrated with the analytics
 */
interface AnalyticsService {

    /**
     * Receives fully built events, including heartbeats sent from a background coroutine.
     */
    fun trackEvent(event: AnalyticsEvent)
}
