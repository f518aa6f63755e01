/*
 * Keeps activity state in a local store and mirrors status changes to the remote service. Status
 * updates are written locally first, then posted remotely, and the locally updated Activity is
 * emitted only after the remote Completable finishes; a remote failure leaves the local change in
 * place. The current activity id lives in local data: getNextPendingActivity sets it and
 * setStatusToCompleted clears it. This supports a flow of finding the next pending activity at a
 * stop, marking it in progress, then completing or rejecting it.
 */
package com.miroro.sparkdriver.chaining.repository.activity

import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityUpdateRequest
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.trip.RejectRequest
import com.miroro.sparkdriver.data.model.common.ActivityNotFoundException
import com.miroro.sparkdriver.data.model.common.NoActivityAvailableForStop
import com.miroro.sparkdriver.data.model.common.PendingActivityNotFoundException
import com.miroro.sparkdriver.extensions.isPending
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 *  This class controls every action related to activities as well as syncing data with the remote data source which is our service
 */
class ActivityRepository(val remoteActivityData: RemoteActivityData,
    private val localActivityData: LocalActivityData) {

    /**
     * Read through on every access, so it reflects the latest id in local data.
     */
    val currentActivityId: String?
        get() = localActivityData.getCurrentActivityId()

    fun clearCurrentActivityId(){
        localActivityData.clearCurrentActivityId()
    }

    fun getActivity(activityId: String): Single<Activity> {
        // Single.create defers the local lookup until subscription rather than running it when
        // this method is called.
        return Single.create {
            it.onSuccess(localActivityData.getActivity(activityId))
        }
    }

    fun getCurrentActivity(): Single<Activity> {
        return Single.create {
            val activityId = currentActivityId
            if (activityId != null) {
                it.onSuccess(localActivityData.getActivity(activityId))
            } else {
                // Without a stored current id, subscribers get ActivityNotFoundException instead
                // of a lookup.
                it.onError(ActivityNotFoundException("null id"))
            }
        }
    }

    fun getLastActivity(stopId: String): Single<Activity> {
        return Single.create {
            // Takes the first entry in the order local data returns the stop's activities; an
            // empty list gives NoActivityAvailableForStop.
            val activity = localActivityData.getStopActivities(stopId).firstOrNull()
            activity?.run {
                it.onSuccess(this)
            } ?: kotlin.run {
                it.onError(NoActivityAvailableForStop(stopId))
            }
        }
    }

    fun setCurrentActivityId(activityId:String){
        localActivityData.setCurrentActivityId(activityId)
    }

    private fun getNextPendingActivity(stopId: String): Single<Activity> {
        // find returns the first pending activity in list order; if none qualifies,
        // PendingActivityNotFoundException is emitted and the flatMap below never runs.
        return Single.create { emitter: SingleEmitter<Activity>? ->
            localActivityData.getStopActivities(stopId).find { it.isPending() }
                ?.let { activity ->
                    emitter?.onSuccess(activity)
                } ?: kotlin.run {
                emitter?.onError(PendingActivityNotFoundException())
            }
        }.flatMap { activity ->
            localActivityData.setCurrentActivityId(activity.activityId)
            Single.just(activity)
        }

    }

    fun getNextActivityAndSetToInProgress(
        tripId: String,
        stopId: String,
        timestamp: Long,
        location: LatLong = LatLong(0.0, 0.0)
    ): Single<Activity> {
        // A failed pending lookup ends the chain before any status update. The default location of
        // LatLong(0.0, 0.0) is sent when the caller passes none.
        return getNextPendingActivity(stopId).flatMap {
            setInProgress(tripId, stopId, it.activityId, location, timestamp)
        }
    }

    fun getNextPendingActivityInStop(stopId: String): Single<Activity> {
        return getNextPendingActivity(stopId)
    }

    fun setInProgress(
        tripId: String,
        stopId: String,
        activityId: String,
        location: LatLong,
        timestamp: Long
    ): Single<Activity> {
        return updateActivityStatus(
            tripId,
            stopId,
            activityId,
            location,
            ActivityStatus.INPROGRESS.name,
            timestamp
        )
    }

    fun setStatusToCompleted(
        tripId: String,
        stopId: String,
        activityId: String,
        location: LatLong,
        timestamp: Long
    ): Single<Activity> {
        return updateActivityStatus(
            tripId,
            stopId,
            activityId,
            location,
            ActivityStatus.COMPLETED.name,
            timestamp
        ).doOnSuccess { this.clearCurrentActivityId() }
    }

    fun rejectActivityUpdate(
        tripId: String,
        stopId: String,
        activityId: String,
        location: LatLong,
        reasonCode: String,
        timestamp: Long
    ): Single<Activity> {
        // The status is set to REJECTED_LOCALLY first. If the remote rejection post then fails,
        // that local status remains and the Single errors.
        return updateStatusRejectedLocally(activityId, timestamp).flatMap { activity ->
            val rejectRequest =
                RejectRequest(
                    tripId,
                    stopId,
                    activity.activityId,
                    driverLocation = location,
                    activityActionTime = timestamp,
                    reasonCode = reasonCode
                )
            remoteActivityData.postActivityRejected(rejectRequest).toSingle { activity }
        }
    }

   fun updateActivityStatus(
        tripId: String,
        stopId: String,
        activityId: String,
        location: LatLong,
        status: String,
        timestamp: Long
    ): Single<Activity> {
        // The remote request takes its activity id and type from the activity returned by the
        // local update, while status and timestamp come from the caller.
        return localActivityData.updateActivityStatusAndTimeStamp(activityId, status, timestamp)
            .flatMap { activity ->
                val activityUpdateRequest = ActivityUpdateRequest(
                    tripId,
                    stopId,
                    activity.activityId,
                    activity.type.name,
                    status,
                    timestamp,
                    location
                )
                remoteActivityData.postActivityUpdate(activityUpdateRequest)
                    .toSingle { activity }
            }
    }

    fun updateActivityStatusWithoutTimeStamp(
        activityId: String,
        status: String
    ): Single<Activity> {
        // Changes only the stored status; no timestamp is written and nothing is posted remotely.
        return localActivityData.updateActivityStatus(activityId, status)
    }

    fun updateStatusLocally(
        activityId: String,
        status: String,
        timestamp: Long
    ): Single<Activity> {
        // Same local write as updateActivityStatus but with no remote post, so the service is not
        // told of this change.
        return localActivityData.updateActivityStatusAndTimeStamp(activityId, status, timestamp)
    }

    fun updateStatusRejectedLocally(activityId: String, timestamp: Long): Single<Activity> =
        localActivityData.updateActivityStatusAndTimeStamp(activityId, ActivityStatus.REJECTED_LOCALLY.name, timestamp)

    fun updateTaskIds(activityId: String, taskIds: List<String>){
        localActivityData.updateTaskIds(activityId, taskIds)
    }

    fun updateCancelledActivityDetails(activityId: String, taskIds: List<String>) {
        // Sets the status to CANCELLED and records the task ids in a single local call, with no
        // remote post.
        localActivityData.updateActivityDetails(activityId, ActivityStatus.CANCELLED.name, taskIds)
    }

}
