package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.lanletra.anivia.AniviaEvent

/**
 * Fetch and remove amend-notification events. Completion uses action "result", and the fields sit
 * under a "data" object.
 */
class TripAmendAnalyticsManager(
    val analytics: Analytics
) {

    /**
     * When amendPrice is null, both price entries are null, but tripId and the new duration are
     * still logged.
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

    /**
     * Errors here carry no trip id, unlike the remove error, which wraps tripId in "data".
     */
    fun logFetchAmendNotificationError(throwable: Throwable) {
        analytics.buildErrorEvent(
            t = throwable,
            collection = "fetchAmendNotification",
            message = "Error while fetching Amend Notification from shared pref"
        ).track()
    }

    fun logFetchAmendNotificationRequested() {
        analytics.buildEvent("fetchAmendNotification", "requested").track()
    }

    fun logFetchAmendNotificationSuccess(
        amendNotificationData: AmendNotificationData
    ) {
        analytics.buildEvent("fetchAmendNotification", "result")
            .putObject(setupAmendNotificationData(amendNotificationData), "data")
            .track()
    }

    /**
     * tripId is wrapped in a one-entry map so its layout matches the requested and result events.
     */
    fun logRemoveAmendNotificationError(
        tripId: String,
        throwable: Throwable
    ) {
        analytics.buildErrorEvent(
            t = throwable,
            collection = "removeAmendNotification",
            message = "Error while removing Amend Notification from shared pref"
        )
            .putObject(mapOf("tripId" to tripId), "data")
            .track()
    }

    fun logRemoveAmendNotificationRequested(tripId: String) {
        analytics.buildEvent("removeAmendNotification", "requested")
            .putObject(mapOf("tripId" to tripId), "data")
            .track()
    }

    fun logRemoveAmendNotificationSuccess(tripId: String) {
        analytics.buildEvent("removeAmendNotification", "result")
            .putObject(mapOf("tripId" to tripId), "data")
            .track()
    }
}
