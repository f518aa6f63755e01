package com.miroro.sparkdriver.analytics.chaining

import android.location.Location
import com.miroro.sparkdriver.data.model.TrackingType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.mapper.toMap as locationToMap

/**
 * This takes ChainTripAnalytics rather than Analytics because it needs setupChainTripMap and
 * setupTaskDataMap.
 */
class ChainTripDetailsAnalyticsManager(private val analytics: ChainTripAnalytics) {
    /**
     * Error while fetching chain trip details for a specific trip
     * @param tripId - trip id
     * @param exception - throwable
     * @param actionDescription - error message
     */
    fun error(tripId: String?, exception: Throwable, actionDescription: String?) {
        analytics.track(
            analytics.buildErrorEvent(
                exception,
                "tripDetails",
                actionDescription
            ).apply {
                // This adds a "completeStackTrace" field built from the same exception, alongside
                // the trip id.
                putString("completeStackTrace", exception.stackTraceToString())
                putString("tripId", tripId)
            }
        )
    }

    /**
     * Chain trip details requested
     * @param tripId - chain trip id
     */
    fun logTripDetailsRequested(tripId: String?) =
        analytics.track(
            analytics.buildEvent(
                "tripDetails",
                "requested"
            ).apply {
                putString("tripId", tripId)
            }
        )

    /**
     * Success for chain trip details
     * @param trip - chain trip
     */
    fun logChainTripDetailsSuccess(trip: ChainTrip) =
        analytics.track(
            analytics.buildEvent(
                "tripDetails",
                "result"
            ).apply {
                putValue(analytics.setupChainTripMap(trip), "data")
            }
        )

    /**
     * Trip completed
     * @param tripId - trip id
     */
    fun logTripCompleted(tripId: String?) =
        analytics.track(
            analytics.buildEvent(
                "trip",
                "completed"
            ).apply {
                putString("tripId", tripId)
            }
        )

    /**
     * Stop updated locally as cancelled
     * @param chainTrip - chain trip
     * @param cancelledTasks - list of tasks on that stop that should be marked as cancelled
     */
    fun logStopUpdatedLocallyAsCancelled(chainTrip: ChainTrip, cancelledTasks: List<TaskData>) =
        analytics.track(
            analytics.buildEvent(
                "stopUpdatedLocallyAsCancelled",
                "success"
            ).apply {
                putValue(
                    setupStopUpdateData(chainTrip, cancelledTasks),
                    "data"
                )
            }
        )

    /**
     * Error for stop updated locally as cancelled
     * @param chainTrip - chain trip
     * @param cancelledTasks - list of tasks on that stop that should be marked as cancelled
     * @param throwable - error
     */
    fun logStopUpdatedLocallyAsCancelledError(
        chainTrip: ChainTrip,
        cancelledTasks: List<TaskData>,
        throwable: Throwable
    ) =
        analytics.track(
            analytics.buildErrorEvent(
                throwable,
                "stopUpdatedLocallyAsCancelled",
                "Error updating the stop as CANCELLED locally"
            ).apply {
                putValue(
                    setupStopUpdateData(chainTrip, cancelledTasks),
                    "data"
                )
            }
        )

    /**
     * The success and error events share this payload, which holds the whole trip plus every
     * cancelled task. An empty task list logs an empty "taskData" list.
     */
    private fun setupStopUpdateData(chainTrip: ChainTrip, cancelledTasks: List<TaskData>) =
        mapOf(
            "trip" to analytics.setupChainTripMap(chainTrip),
            "taskData" to cancelledTasks.map { taskData -> analytics.setupTaskDataMap(taskData) }
        )

    /**
     * post Location requested
     * @param tripId - trip id, can be null
     * @param stopId - stop id
     * @param location: Current location of the delivery van
     */
    fun postLocationRequested(tripId: String?, stopId: String?, location: Location?) =
        postLocation(location, tripId, stopId, "requested")

    /**
     * post Location error for a specific trip
     * @param tripId - trip id
     * @param stopId - stop id
     * @param location: Current location of the delivery van
     * @param throwable - throwable
     */
    fun postLocationError(tripId: String?, stopId: String?, location: Location?, throwable: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(
                throwable,
                "postLocation",
                "Error on postLocation"
            ).apply {
                // The error event carries the same data map as the requested and result events, so
                // all three can be matched by trip and stop.
                putValue(setupDataMap(tripId, stopId, location), "data")
            }
        )
    }

    /**
     * post Location success for a specific trip
     * @param tripId - trip id
     * @param stopId - stop id
     * @param location: Current location of the delivery van
     */
    fun postLocationSuccess(tripId: String?, stopId: String?, location: Location?) =
        postLocation(location, tripId, stopId, "result")

    /**
     * The requested and result events share this builder, and only the action name differs between
     * them.
     */
    private fun postLocation(location: Location?, tripId: String?, stopId: String?, action: String) =
        analytics.track(
            analytics.buildEvent(
                "postLocation",
                action
            ).apply {
                putValue(setupDataMap(tripId, stopId, location), "data")
            })

    /**
     * The location entry is always added, even when location is null. The other keys depend on
     * which ids are present.
     */
    private fun setupDataMap(tripId: String?, stopId: String?, location: Location?): Map<String, Any?> {
        val data: MutableMap<String, Any?> = mutableMapOf(
            "location" to location?.locationToMap()
        )

        // Null ids are left out instead of being logged as null.
        tripId?.let {
            data["tripId"] = it
        }
        stopId?.let {
            data["stopId"] = it
        }
        // The type is TRIP whenever a trip id exists and TRACKING otherwise. For example, a null
        // tripId with stopId "s1" gives the keys location, stopId and type=TRACKING.
        tripId?.let {
            data["type"] = TrackingType.TRIP.name
        } ?: run {
            data["type"] = TrackingType.TRACKING.name
        }

        return data
    }

    /**
     * trip Id did not match for task cancellation
     * @param tripId - trip id
     * @param localTripId - local trip id
     */
    fun tripIdDidNotMatchForTaskCancellation(tripId: String?, localTripId: String?) =
        analytics.track(
            analytics.buildEvent(
                "prePickupTaskCancelTripIdError",
                "error"
            ).apply {
                // This is built with buildEvent, not buildErrorEvent, so no throwable is attached.
                // Both ids are logged so the mismatch can be seen.
                putString("tripId", tripId)
                putString("errorMessage", "local current trip id did not match with the trip Id in task cancellation notification")
                putString("localTripId", localTripId)
            }
        )
}
