/*
 * Records map-launch analytics through Analytics for three cases: a missing map app, a successful
 * launch with the navigation details used, or a launch failure. openMap puts the MapMetadata
 * fields and the optional trip and stop ids into one map under "driverLocationDetails".
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.common.MapMetadata
import com.lanletra.anivia.Event as c

class MapAnalyticsManager(private val analytics: Analytics) {
    fun mapAppNotInstalled() {
        track(
            event = analytics.buildEvent(
                event = "map",
                action = "mapAppNotInstalled"
            )
        )
    }

    fun openMap(
        mapMetadata: MapMetadata,
        tripId: String?,
        stopId: String?
    ) {
        track(
            event = analytics.buildEvent(
                event = "map",
                action = "mapAppOpened"
            ).also {
                // tripId and stopId are written even when null, so the keys are always present.
                // navigationMode is stored by its name rather than as the object.
                it.putValue(
                    mapOf(
                        "addressInfo" to mapMetadata.address,
                        "latitude" to mapMetadata.latLng.latitude,
                        "longitude" to mapMetadata.latLng.longitude,
                        "useAddressForNavigation" to mapMetadata.useAddressForNavigation,
                        "latLongSource" to mapMetadata.latLongSource,
                        "isReverseGeoCodeEnabled" to mapMetadata.reverseGeoCodeEnabled,
                        "isReverseGeoCodeVerified" to mapMetadata.isReverseGeocodeVerifiedWithGoogleApi,
                        "navigationMode" to mapMetadata.navigationMode.name,
                        "tripId" to tripId,
                        "stopId" to stopId
                    ),
                    "driverLocationDetails"
                )
            }
        )
    }

    /**
     * The caller supplies the description, so this one method covers any failure point. The event
     * type is always "map".
     */
    fun openMapError(t: Throwable, actionDescription: String) {
        track(
            event = analytics.buildErrorEvent(
                exception = t,
                eventType = "map",
                actionDescription = actionDescription
            )
        )
    }

    private fun track(event: c) {
        analytics.track(event)
    }

}
