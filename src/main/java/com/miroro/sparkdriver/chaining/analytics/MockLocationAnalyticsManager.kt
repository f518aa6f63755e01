/*
 * Sends one analytics event when a mock location is detected for a trip and stop.
 * logMockLocationDetected builds the event and attaches the trip, stop and source strings. It adds
 * a nested location map produced by toMap, then hands the event to analytics.track through the
 * Event.track extension.
 */
package com.miroro.sparkdriver.chaining.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.LocationInfo
import com.lanletra.anivia.Event

class MockLocationAnalyticsManager(
        private val analytics: Analytics
) {

    /**
     * A missing coordinate becomes the string "-1" and a missing mock flag becomes an empty
     * string, so every key is always present in the map. The distance is passed through unchanged.
     */
    private fun toMap(locationInfo: LocationInfo): Map<String, Any?> =
            locationInfo.run {
                mapOf(
                        "latitude" to (current?.latitude?.toString() ?: "-1"),
                        "longitude" to (current?.longitude?.toString() ?: "-1"),
                        "isMockLocation" to (current?.isFromMockProvider ?: ""),
                        "destinationLatitude" to (destination?.latitude?.toString()
                                ?: "-1"),
                        "destinationLongitude" to (destination?.longitude?.toString()
                                ?: "-1"),
                        "distance" to distance
                )
            }

    private fun Event.track() {
            analytics.track(this)
    }

    fun logMockLocationDetected(
            tripId: String,
            stopId: String,
            locationInfo: LocationInfo,
            source: String
    ) =
            analytics.buildEvent("mockLocation", "mockLocationDetected").apply {
                putString("tripId", tripId)
                putString("stopId", stopId)
                putString("source", source)
                putValue(toMap(locationInfo), "location")
            }.track()
}
