/*
 * Builds analytics events as an event name plus an attribute map, and forwards typed events to the
 * shared CompassAnalytics instance if one is set.
 */
package com.miroro.compassSDK.analytics

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.analytics.event.AnalyticsEvent
import com.miroro.compassSDK.analytics.event.AnalyticsEventData
import com.miroro.compassSDK.analytics.event.AnalyticsEventType

/**
 * singleton object to provide different utility methods in order to
 * ease and break the flow as per the responsibility it is needed for.
 */
object AnalyticsUtils {

    /**
     * The store default is computed on each call: the current store as text, or "NoStoreError"
     * when getStore returns null.
     */
    fun createEventRequest(
        eventName: String,
        eventType: AnalyticsEventType,
        sessionId: String,
        store: String = InternalCompassData.getStore()?.toString() ?: "NoStoreError",
        payloadData: AnalyticsEventData
    ): AnalyticsEvent {

        return AnalyticsEvent(eventName, getAnalyticsAttributes(eventName, eventType, sessionId, store, payloadData))
    }

    fun getAnalyticsAttributes(
        eventName: String,
        eventType: AnalyticsEventType,
        sessionId: String,
        store: String,
        payloadData: AnalyticsEventData
    ): Map<String, Any> {
        // The event name goes under "context", and the payload object is placed in the map as is,
        // not flattened.
        return mapOf(
            "context" to eventName ,
            "eventType" to eventType.value,
            "sessionId" to sessionId,
            "store" to store,
            "payload" to payloadData
        )
    }

    /**
     * Does nothing while compassAnalytics is null; otherwise the config check in
     * CompassAnalytics.trackEvent decides whether the event is sent.
     */
    fun sendAnalyticsEvent(eventType: AnalyticsEventType, data: AnalyticsEventData = AnalyticsEventData()) {
        InternalCompassData.compassAnalytics?.trackEvent(eventType, data)
    }
}
