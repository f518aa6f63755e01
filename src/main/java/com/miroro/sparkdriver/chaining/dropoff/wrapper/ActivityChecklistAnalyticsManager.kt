/*
 * Turns checklist outcomes into analytics events sent through ChainTripAnalytics. Most success
 * methods use event(), which names the event and action and adds tripId, stopId and, when given,
 * activityId. Stop and activity error methods use error(), which builds an error event whose
 * message names the operation, trip and stop. Every public method ends with the private track()
 * extension, so each call sends one event. The address-not-found and loaded-location error events
 * are built directly and carry their own keys.
 */
package com.miroro.sparkdriver.chaining.dropoff.wrapper

import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationRequest
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationResponse
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.lanletra.anivia.Event as c

/**
 * Analytics events of the drop-off checklist: confirming, completing and rejecting stops and
 * activities, and the loaded-location lookup.
 */
class ActivityChecklistAnalyticsManager(private val analytics: ChainTripAnalytics) {

    /**
     * Each success and error pair shares the name passed to event() and error(), here
     * confirmDropoff.
     */
    fun onConfirmDropoffSuccess(tripId: String, stopId: String, activityId: String) =
        event("confirmDropoff", "success", tripId, stopId, activityId).track()

    fun onConfirmDropoffError(throwable: Throwable, tripId: String, stopId: String, activityId: String) =
        error(throwable, "confirmDropoff", tripId, stopId, activityId).track()

    fun onConfirmDropoffWithPodSuccess(tripId: String, stopId: String, activityId: String) =
        event("confirmDropoffWithPod", "success", tripId, stopId, activityId).track()

    fun onConfirmDropoffWithPodError(throwable: Throwable, tripId: String, stopId: String, activityId: String) =
        error(throwable, "confirmDropoffWithPod", tripId, stopId, activityId).track()

    fun onCompleteActivitySuccess(tripId: String, stopId: String, activityId: String) =
        event("completeActivity", "success", tripId, stopId, activityId).track()

    fun onCompleteActivityError(throwable: Throwable, tripId: String, stopId: String, activityId: String) =
        error(throwable, "completeActivity", tripId, stopId, activityId).track()

    /**
     * Stop-level events pass no activityId, so the activityId key is left out.
     */
    fun onCompleteStopSuccess(tripId: String, stopId: String) =
        event("completeStop", "success", tripId, stopId).track()

    fun onCompleteStopError(throwable: Throwable, tripId: String, stopId: String) =
        error(throwable, "completeStop", tripId, stopId).track()

    fun onStopLocallyRejected(tripId: String, stopId: String) =
        event("rejectStopLocally", "success", tripId, stopId).track()

    fun onStopLocallyRejectedError(throwable: Throwable, tripId: String, stopId: String) =
        error(throwable, "rejectStopLocally", tripId, stopId).track()

    fun onActivityRejectedSuccess(tripId: String, stopId: String, activityId: String) =
        event("rejectActivity", "success", tripId, stopId, activityId).track()

    fun onActivityRejectedError(throwable: Throwable, tripId: String, stopId: String, activityId: String) =
        error(throwable, "rejectActivity", tripId, stopId, activityId).track()

    /**
     * Built without event(), so it carries tripId and taskId but no stopId. taskId may be null and
     * is handed to putString as is.
     */
    fun onAddressNotFound(tripId: String, taskId: String?) =
        analytics.buildEvent("addressNotFound", "reported").apply {
            putString("tripId", tripId)
            putString("taskId", taskId)
        }.track()

    /**
     * taskIds go in as a list, and each TaskInfoItem becomes a map of its taskId and orderId. For
     * example, one item with task t1 and order o1 gives [{taskId=t1, orderId=o1}]. putValue takes
     * the value first and the key second, the reverse of putString.
     */
    fun onLoadedLocationRequested(
        taskIds: List<String>,
        stopId: String,
        tripId: String,
        requestIdentifiers: List<TaskInfoItem>
    ) = event("loadedLocation", "requested", tripId, stopId).apply {
        putValue(taskIds, "taskIds")
        putValue(requestIdentifiers.map { mapOf("taskId" to it.taskId, "orderId" to it.orderId) }, "requestIdentifiers")
    }.track()

    fun onLoadedLocationSuccess(
        response: List<LoadedLocationResponse>,
        stopId: String,
        tripId: String,
        taskIds: List<String>
    ) = event("loadedLocation", "success", tripId, stopId).apply {
        putValue(taskIds, "taskIds")
        // loadedLocation?.toString() keeps a missing location as null instead of turning it into
        // text.
        putValue(response.map { mapOf("taskId" to it.taskId, "loadedLocation" to it.loadedLocation?.toString()) }, "data")
    }.track()

    /**
     * Only the request's toString() is attached, with no tripId or stopId keys.
     */
    fun onLoadedLocationError(throwable: Throwable, request: LoadedLocationRequest) =
        analytics.buildErrorEvent(throwable, "loadedLocation", "Error while fetching loaded location").apply {
            putString("request", request.toString())
        }.track()

    /**
     * Shared builder that returns the event unsent, so callers can add keys before calling
     * track(). activityId is skipped when it is null.
     */
    private fun event(name: String, action: String, tripId: String, stopId: String, activityId: String? = null) =
        analytics.buildEvent(name, action).apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
            activityId?.let { putString("activityId", it) }
        }

    private fun error(throwable: Throwable, name: String, tripId: String, stopId: String, activityId: String? = null) =
        analytics.buildErrorEvent(throwable, name, "Error in $name for trip $tripId, stop $stopId").apply {
            putString("tripId", tripId)
            putString("stopId", stopId)
            activityId?.let { putString("activityId", it) }
        }

    /**
     * Extension on c that hands the receiver to analytics.track, so each builder chain can end
     * with .track().
     */
    private fun c.track() = analytics.track(this)
}
