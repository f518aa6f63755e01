/*
 * Records camera-permission and camera-capture steps as analytics events under the "camera"
 * category, with the action name identifying the step. Each public method picks an action, has a
 * private builder create the event and attach context, adds any extras, then passes it to
 * TripAnalytics via track. One overload family attaches task and trip maps plus the package
 * location, and the other attaches only raw ids. No state is kept between calls, so they need no
 * particular order.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.lanletra.anivia.Event as c

class CameraAnalyticsManager(private val analytics: TripAnalytics) {

    fun askingForCameraPermission(trip: Trip, task: Task, packageLocation: String) {
        track(buildEventWithTaskTrip(task, trip, packageLocation, "askEnableCameraPermission"))
    }

    /**
     * The result code and the bitmap flag are added after the builder returns, so they sit in the
     * same event as the task, trip and location fields.
     */
    fun cameraResult(trip: Trip, task: Task, packageLocation: String, resultCode: Int, bitmapReceivedFromCamera: Boolean) {
        val analyticsData = buildEventWithTaskTrip(task, trip, packageLocation, "nativeCameraResult")
        analyticsData.putInt("cameraResultCode", resultCode)
        analyticsData.putBoolean("bitMapReceiveFromCamera", bitmapReceivedFromCamera)
        track(analyticsData)
    }

    fun userAskedToNotShowPermissionDialogAgain(trip: Trip, task: Task, packageLocation: String) {
        track(buildEventWithTaskTrip(task, trip, packageLocation, "doNotShowPermissionDialogAgain"))
    }

    fun userDeniedEnablingCamera(trip: Trip, task: Task, packageLocation: String) {
        track(buildEventWithTaskTrip(task, trip, packageLocation, "denied"))
    }

    fun userEnabledCamera(trip: Trip, task: Task, packageLocation: String) {
        track(buildEventWithTaskTrip(task, trip, packageLocation, "allowCameraPermission"))
    }

    /**
     * The id-only overloads send the same action names as the Task/Trip versions, so events from
     * both paths share one action value and differ only in the shape of their payload.
     */
    fun userDeniedEnablingCamera(tripId: String, taskId: String) {
        track(buildEventWithChainingTaskIdTripId(taskId, tripId, "denied"))
    }

    fun askingForCameraPermission(tripId: String, taskId: String) {
        track(buildEventWithChainingTaskIdTripId(taskId, tripId, "askEnableCameraPermission"))
    }

    fun userAskedToNotShowPermissionDialogAgain(tripId: String, taskId: String) {
        track(buildEventWithChainingTaskIdTripId(taskId, tripId, "doNotShowPermissionDialogAgain"))
    }

    fun userEnabledCamera(tripId: String, taskId: String) {
        track(buildEventWithChainingTaskIdTripId(taskId, tripId, "allowCameraPermission"))
    }

    fun cameraResult(tripId: String, taskId: String, resultCode: Int, bitmapReceivedFromCamera: Boolean) {
        val analyticsData = buildEventWithChainingTaskIdTripId(taskId, tripId, "nativeCameraResult")
        analyticsData.putInt("cameraResultCode", resultCode)
        analyticsData.putBoolean("bitMapReceiveFromCamera", bitmapReceivedFromCamera)
        track(analyticsData)
    }

    private fun buildEventWithChainingTaskIdTripId(
        taskId: String,
        tripId: String,
        actionType: String
    ): c {
        val analyticsData = analytics.buildEvent("camera", actionType)
        // putValue takes the value first and the field name second, the reverse of putString's
        // argument order.
        analyticsData.putValue(taskId, "taskId")
        analyticsData.putValue(tripId, "tripId")
        return analyticsData
    }

    private fun buildEventWithTaskTrip(
        task: Task,
        trip: Trip,
        packageLocation: String,
        actionType: String
    ): c {
        val analyticsData = analytics.buildEvent("camera", actionType)
        // TripAnalytics flattens the task and trip into maps, so the event carries whatever fields
        // setupTaskMap and setupTripMap produce.
        analyticsData.putValue(analytics.setupTaskMap(task), "task")
        analyticsData.putValue(analytics.setupTripMap(trip), "trip")
        analyticsData.putString("packageLocation", packageLocation)
        return analyticsData
    }

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }

    /**
     * Unlike the other methods, this event carries no task or trip context, only the error text.
     */
    fun onLoadingCameraError(errorMessage: String) {
        val analyticsData = analytics.buildEvent("camera", "loadingCameraError")
        analyticsData.putString("cameraErrorMessage", errorMessage)
        track(analyticsData)
    }
}
