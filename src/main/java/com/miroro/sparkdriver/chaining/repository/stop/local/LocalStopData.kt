/*
 * Wraps stop storage and current-trip state in Rx types. Stop and activity queries are combined
 * into copies of each Stop that carry their activities and task details. The trip-state source
 * keeps the current stop id, the last completed or rejected stop id, the last store-pickup stop id
 * and a per-stop wait-time flag. Reads and writes run inside Single.create or
 * Completable.fromAction, so storage is only touched on subscription. Single lookups report
 * absence as an error rather than null.
 */
package com.miroro.sparkdriver.chaining.repository.stop.local

import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.common.LastCompletedStopNotFoundException
import com.miroro.sparkdriver.data.model.common.LastStorePickupCompletedStopNotFoundException
import com.miroro.sparkdriver.data.model.common.StopNotFoundException
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource
import io.reactivex.Completable
import io.reactivex.Single

class LocalStopData(private val stopDataSource: StopDataSource,
                    private val currentTripStateDataSource: CurrentTripStateDataSource,
                    private val activityDataSource: ActivityDataSource,
                    private val taskDetailSqlDataSource: TaskDetailsSqlDataSource) {

    /**
     * Deletes all stops and then clears the current stop id, so trip state is not left holding the
     * id of a deleted stop.
     */
    fun clearStops() = Completable.fromAction{
        stopDataSource.deleteAll()
        currentTripStateDataSource.clearCurrentStop()
    }

    fun deleteStopById(stopId: String) = Completable.fromAction {
        stopDataSource.deleteStop(stopId)
    }

    fun getCurrentStopId() = currentTripStateDataSource.currentStopId

    /**
     * Emits the id stored through updateLastCompletedOrRejectedStopId, or fails with
     * LastCompletedStopNotFoundException while none has been stored.
     */
    fun getLastCompletedOrRejectedStopId(): Single<String> = Single.create { emitter ->
        val lastCompletedOrRejectedStopId = currentTripStateDataSource.lastCompletedOrRejectedStopId
        if (lastCompletedOrRejectedStopId != null) {
            emitter.onSuccess(lastCompletedOrRejectedStopId)
        } else {
            emitter.onError(LastCompletedStopNotFoundException())
        }
    }

    /**
     * Same pattern for the id stored by updateStorePickupCompletedStopId, failing with
     * LastStorePickupCompletedStopNotFoundException when it is unset.
     */
    fun getLastStorePickupCompletedStopId(): Single<String> = Single.create { emitter ->
        val lastStorePickupCompletedStopId = currentTripStateDataSource.lastStorePickupCompletedStopId
        if (lastStorePickupCompletedStopId != null) {
            emitter.onSuccess(lastStorePickupCompletedStopId)
        } else {
            emitter.onError(LastStorePickupCompletedStopNotFoundException())
        }
    }

    private fun getNonCancelledActivities(stopId: String): List<Activity> {
        val activities = activityDataSource.getNonCancelledActivities(stopId)
        return activities
    }

    /**
     * Attaches only non-cancelled activities, each filled with its task details, whereas
     * getStopsList attaches all activities. A missing stop becomes StopNotFoundException.
     */
    fun getStopById(stopId: String): Single<Stop> = Single.create { emitter ->
        val stop = stopDataSource.getStop(stopId)
        if (stop != null) {
            emitter.onSuccess(getStopWithActivitiesNotCancelled(stop))
        } else {
            emitter.onError(StopNotFoundException())
        }
    }

    /**
     * Fills taskDetailsList on the loaded activity objects in place, including cancelled ones. It
     * then returns a copy of the stop with that list, leaving the passed stop's own activities
     * field unchanged.
     */
    private fun getStopWithActivities(stop: Stop): Stop {
        val activities = activityDataSource.getAllActivities(stop.stopId)
        activities.forEach {
            it.taskDetailsList = taskDetailSqlDataSource.getAllTaskDetails(it.taskIds)
        }
        return stop.copy(activities = activities)
    }

    /**
     * Same as getStopWithActivities, except cancelled activities are filtered out by the activity
     * query.
     */
    private fun getStopWithActivitiesNotCancelled(stop: Stop): Stop {
        val activities = getNonCancelledActivities(stop.stopId)
        activities.forEach {
            it.taskDetailsList = taskDetailSqlDataSource.getAllTaskDetails(it.taskIds)
        }
        return stop.copy(activities = activities)
    }

    /**
     * Each stop costs one activity query plus one task-detail query per activity. A trip with no
     * stops emits an empty list.
     */
    fun getStopsList(tripId: String): Single<List<Stop>> = Single.create { emitter ->
        val stops = stopDataSource.getTripStops(tripId)
        val modifiedStops = stops.map { stop -> getStopWithActivities(stop) }
        emitter.onSuccess(modifiedStops)
    }

    fun getWaitTimeExpiryBottomSheetShownFlag(stopId: String) = currentTripStateDataSource.getWaitTimeExpiryBottomSheetShownFlag(stopId)

    fun persistStop(tripId: String, stop: Stop) = Completable.fromAction{
        stopDataSource.persistStop(tripId, stop)
    }

    fun persistStops(tripId: String, stops: List<Stop>) = Completable.fromAction{
        stopDataSource.persistStops(tripId, stops)
    }

    fun setCurrentStopId(stopId: String) { currentTripStateDataSource.currentStopId = stopId }

    fun setWaitTimeExpiryBottomSheetShownFlag(stopId: String) {
        currentTripStateDataSource.setWaitTimeExpiryBottomSheetShownFlag(stopId)
    }

    fun updateLastCompletedOrRejectedStopId(stopId: String) {
        currentTripStateDataSource.lastCompletedOrRejectedStopId = stopId
    }

    /**
     * Emits the stop exactly as the data source returns it after the update, without attaching
     * activities, unlike getStopById.
     */
    fun updateStatus(stopId: String, status: String): Single<Stop> = Single.create { emitter ->
        val modifiedStop = stopDataSource.updateStopStatus(stopId, status)
        if (modifiedStop != null) {
            emitter.onSuccess(modifiedStop)
        } else {
            emitter.onError(StopNotFoundException())
        }
    }

    /**
     * Same as updateStatus but also passes the timestamp; a null result is treated as a missing
     * stop.
     */
    fun updateStatusAndTimeStamp(stopId: String, status: String, timestamp: Long): Single<Stop> = Single.create { emitter ->
        val modifiedStop = stopDataSource.updateAndQueryStop(stopId, status, timestamp)
        if (modifiedStop != null) {
            emitter.onSuccess(modifiedStop)
        } else {
            emitter.onError(StopNotFoundException())
        }
    }

    /**
     * The stop comes from getStopById, so the stop handed to persistStop carries only
     * non-cancelled activities. If the stop has no metadata or no idv entry, the status is left
     * unchanged but the stop is still persisted. A missing stop fails before any write.
     */
    fun updateStopIdvStatus(tripId: String, stopId: String, idvStatus: IdvStatus): Completable =
        getStopById(stopId).flatMapCompletable {  stop ->
        stop.stopMetaData?.idv?.let { idv ->
            idv.status = idvStatus
        }
        persistStop(tripId, stop)
    }

    /**
     * The stored id is what getLastStorePickupCompletedStopId later emits.
     */
    fun updateStorePickupCompletedStopId(stopId: String) { currentTripStateDataSource.lastStorePickupCompletedStopId = stopId }
}
