/*
 * Extends Analytics with chain-trip event helpers and passes every constructor dependency
 * unchanged to the base class. Both trackScreen overloads record a "screenRendered" event whose
 * action is the caller's actionType. One overload takes bare ids, and the other takes a whole trip
 * flattened by setupChainTripMap. The two public map builders return mutable maps, and
 * ChainTripDetailsAnalyticsManager embeds them in its own events.
 */
package com.miroro.sparkdriver.analytics.chaining

import android.content.res.Resources
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.AnalyticsCommon
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.lanletra.anivia.EventTracker as e

class ChainTripAnalytics(
    aniviaTracker: e,
    networkUtils: NetworkUtils,
    resources: Resources,
    analyticsCommon: AnalyticsCommon,
    featureFlagProvider: FeatureFlagProvider,
    appStatusRepository: AppStatusRepository,
    logger: LoggerContract
) : Analytics(
    aniviaTracker,
    networkUtils,
    resources,
    analyticsCommon,
    featureFlagProvider,
    appStatusRepository,
    logger
) {
    fun trackScreen(tripId: String?, stopId: String? = null, activityId: String? = null, actionType: String) =
        track(buildEvent("screenRendered", actionType)
            .apply {
                putString("tripId", tripId)
                // stopId and activityId are added only when non-null, whereas tripId is always
                // put, even when it is null.
                stopId?.let { putString("stopId", stopId) }
                activityId?.let { putString("activityId", activityId) }
            })

    fun trackScreen(trip: ChainTrip, actionType: String) =
        track(buildEvent("screenRendered", actionType)
            .apply {
                putString("tripId", trip.tripId)
                // The trip id is therefore recorded twice: once at the top level and once inside
                // the nested "trip" map.
                putValue(setupChainTripMap(trip), "trip")
            })

    /**
     * Schedule, metadata, stops and tasks are each converted by their own toMap. Empty stop or
     * task lists produce empty lists.
     */
    fun setupChainTripMap(trip: ChainTrip) = mutableMapOf(
        "tripId" to trip.tripId,
        "lastUpdatedTimestamp" to trip.lastUpdatedTimestamp,
        "schedule" to trip.schedule.toMap(),
        "status" to trip.status,
        "tripMetaData" to trip.tripMetaData.toMap(),
        "stops" to trip.stops.map { it.toMap() },
        "taskDetailsList" to trip.tasksDetailsList.map { it.toMap() }
    )

    fun setupTaskDataMap(task: TaskData) = mutableMapOf(
        "stopId" to task.stopId,
        "activityId" to task.activityId,
        "orderId" to task.orderId,
        "taskId" to task.taskId
    )
}
