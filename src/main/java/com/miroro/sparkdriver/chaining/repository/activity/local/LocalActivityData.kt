/*
 * Reads and writes locally stored trip activities, their task details and the id of the activity
 * currently in progress. Activity rows come from ActivityDataSource, and each read fills in
 * taskDetailsList from TaskDetailsSqlDataSource using the activity's own taskIds. The current
 * activity id lives separately in CurrentTripStateDataSource, so clearing activities must also
 * reset that pointer. Most methods run on the calling thread; clearActivities and the two status
 * updates wrap their work in Rx types and run only when subscribed.
 */
package com.miroro.sparkdriver.chaining.repository.activity.local

import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource
import io.reactivex.Completable
import io.reactivex.Single

class LocalActivityData(
    private val activityDataSource: ActivityDataSource,
    private val currentTripStateDataSource: CurrentTripStateDataSource,
    private val taskDetailSqlDataSource: TaskDetailsSqlDataSource
) {
    /**
     * Nothing runs until subscribed; the current activity id is cleared together with the rows so
     * it cannot point at a deleted activity.
     */
    fun clearActivities(): Completable {
        return Completable.fromAction {
            currentTripStateDataSource.clearCurrentActivity()
            activityDataSource.deleteAll()
        }
    }

    fun clearCurrentActivityId() {
        currentTripStateDataSource.clearCurrentActivity()
    }

    /**
     * Runs synchronously on the caller's thread and performs a second query for the task details
     * of the activity's taskIds.
     */
    fun getActivity(activityId: String): Activity {
        return activityDataSource.getActivityById(activityId).apply {
            taskDetailsList = taskDetailSqlDataSource.getAllTaskDetails(taskIds)
        }
    }

    fun getCurrentActivityId(): String? = currentTripStateDataSource.currentActivityId

    fun setCurrentActivityId(activityId: String) {
        currentTripStateDataSource.currentActivityId = activityId
    }

    /**
     * Issues one task-details query per activity, so a stop with three activities costs four
     * queries in total.
     */
    fun getStopActivities(stopId: String): List<Activity> {
        return activityDataSource.getAllActivities(stopId).apply {
            forEach {
                it.taskDetailsList = taskDetailSqlDataSource.getAllTaskDetails(it.taskIds)
            }
        }
    }

    fun updateActivityDetails(
        activityId: String,
        status: String,
        taskIds: List<String>
    ){
        activityDataSource.updateActivityDetails(activityId, status,taskIds)
    }

    /**
     * The update runs at subscription time, and its returned activity becomes the emitted value;
     * an exception thrown by the update is delivered as onError by Single.create.
     */
    fun updateActivityStatus(activityId: String, status: String): Single<Activity> {
        return Single.create { sub ->
            sub.onSuccess(activityDataSource.updateActivityStatus(activityId, status))
        }
    }

    fun updateActivityStatusAndTimeStamp(activityId: String, status: String, timestamp: Long): Single<Activity> {
        return Single.create { sub ->
            sub.onSuccess(activityDataSource.updateAndQueryActivity(activityId, status, timestamp))
        }
    }

    fun updateTaskIds(activityId: String, taskIds: List<String>) {
        activityDataSource.updateTaskIds(activityId, taskIds)
    }
}
