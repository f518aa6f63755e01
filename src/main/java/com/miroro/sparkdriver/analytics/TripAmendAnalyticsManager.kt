/*
 * Logs the fetching and removing of trip amend notifications as analytics events with 'requested',
 * 'result' and error stages. Fetch results carry a flattened map of the notification from
 * setupAmendNotificationData. Remove events carry only the trip id, wrapped in a one-entry map
 * under 'data'. Every event is sent through the private track extension.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.lanletra.anivia.Event as AniviaEvent

class TripAmendAnalyticsManager(
    val analytics: Analytics
) {

    /**
     * amendPrice may be absent; both price entries are then null, while tripId and duration are
     * still recorded. newTripDuration is stored under the key 'updatedTripDuration'.
     */
    private fun setupAmendNotificationData(amendNotificationData: AmendNotificationData): Map<String, String?> {
        val amendPrice = amendNotificationData.amendPrice
        return mapOf(
            "tripId" to amendNotificationData.tripId,
            "updatedTripDuration" to amendNotificationData.newTripDuration,
            "updatedOfferPrice" to amendPrice?.updated,
            "oldOfferPrice" to amendPrice?.previous
        )
    }

    private fun AniviaEvent.track() {
        analytics.track(this)
    }

    fun logFetchAmendNotificationError(throwable: Throwable) {
        analytics.buildErrorEvent(
            exception = throwable,
            eventType = "fetchAmendNotification",
            actionDescription = "Error while fetching Amend Notification from shared pref"
        ).track()
    }

    fun logFetchAmendNotificationRequested() {
        analytics.buildEvent("fetchAmendNotification", "requested").track()
    }

    fun logFetchAmendNotificationSuccess(
        amendNotificationData: AmendNotificationData
    ) {
        analytics.buildEvent("fetchAmendNotification", "result")
            .putValue(setupAmendNotificationData(amendNotificationData), "data")
            .track()
    }

    fun logRemoveAmendNotificationError(
        tripId: String,
        throwable: Throwable
    ) {
        // The trip id is attached under 'data' in the same one-entry map as the requested and
        // result events, so all three share one payload shape.
        analytics.buildErrorEvent(
            exception = throwable,
            eventType = "removeAmendNotification",
            actionDescription = "Error while removing Amend Notification from shared pref"
        )
            .putValue(mapOf("tripId" to tripId), "data")
            .track()
    }

    fun logRemoveAmendNotificationRequested(tripId: String) {
        analytics.buildEvent("removeAmendNotification", "requested")
            .putValue(mapOf("tripId" to tripId), "data")
            .track()
    }

    fun logRemoveAmendNotificationSuccess(tripId: String) {
        analytics.buildEvent("removeAmendNotification", "result")
            .putValue(mapOf("tripId" to tripId), "data")
            .track()
    }
}
