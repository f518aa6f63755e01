/*
 * Merges container data from the backend into the local tote table and returns the stored totes
 * grouped by task id. For a task or a trip it removes local rows according to the remote delivery
 * tasks, snapshots the stored totes, spreads scan status across grouped totes, then inserts or
 * updates, and finally rereads the table. Stored rows already scanned at pickup or dropoff keep
 * their status, so a local scan is not lost to stale remote data. All database work runs
 * synchronously when a method is called.
 */
package com.miroro.sparkdriver.data.tote

import com.miroro.sparkdriver.data.model.tote.ContainerInfo
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.db.ToteSqlDataSource
import com.miroro.sparkdriver.extensions.asSingle
import com.miroro.sparkdriver.extensions.isDeleted
import com.miroro.sparkdriver.extensions.isScannedAtDropoff
import com.miroro.sparkdriver.extensions.isScannedAtPickup
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single

class ToteLocalData(private val toteSqlDataSource: ToteSqlDataSource) {

    /**
     * Within each delivery task, grouped non-deleted totes take one shared status, and a dropoff
     * scan outranks a pickup scan. Example: three grouped totes, one scanned at pickup and two
     * unscanned, all become DRIVER_SCANNED_AT_PICKUP; if any one is at dropoff, all become
     * DRIVER_SCANNED_AT_DROPOFF. Ungrouped or deleted totes keep their own status.
     */
    private fun setLatestToteStatus(containerInfo: ContainerInfo) {
        containerInfo.deliveryTasks.forEach { task ->
            val totes = task.totes.filter { it.isGroupedForScan && !it.isDeleted() }
            val latestToteStatus = when {
                totes.any { it.isScannedAtDropoff() } -> ToteStatus.DRIVER_SCANNED_AT_DROPOFF
                totes.any { it.isScannedAtPickup() } -> ToteStatus.DRIVER_SCANNED_AT_PICKUP
                else -> ToteStatus.NOT_SET
            }
            if (latestToteStatus != ToteStatus.NOT_SET) {
                totes.forEach { it.status = latestToteStatus }
            }
        }
    }

    /**
     * totesDB is the snapshot taken before any write, and matching is by toteId alone.
     */
    private fun updateTotesToDatabase(totesDB: List<Tote>, containerInfo: ContainerInfo) {
        containerInfo.deliveryTasks.forEach { taskWithTotes ->
            taskWithTotes.totes.forEach { tote ->
                val toteDB = totesDB.firstOrNull { it.toteId == tote.toteId }
                if (toteDB != null) {
                    // A stored row already scanned at pickup or dropoff is not overwritten. Any
                    // other stored row takes the incoming status.
                    if (toteDB.isScannedAtDropoff() || toteDB.isScannedAtPickup()) {
                        LogMessagesUtil.printLog(TAG, "Database has the latest status, no need to update")
                    } else {
                        LogMessagesUtil.printLog(TAG, "Updating tote:${tote.toteId} to status:${tote.status}")
                        // The row is written under the enclosing delivery task's id.
                        toteSqlDataSource.updateTote(taskWithTotes.taskId, tote)
                    }
                } else {
                    toteSqlDataSource.insertTote(tote)
                    LogMessagesUtil.printLog(TAG, "Tote:${tote.toteId} not found on DB, inserting now")
                }
            }
        }
    }

    fun deleteTotes() {
        toteSqlDataSource.clearTotesTable()
    }

    fun deleteTotesForTrip(tripId: String) {
        toteSqlDataSource.deleteToteByTripId(tripId)
    }

    /**
     * The removal and merge run at call time, not on subscription; only the final grouped result
     * is wrapped by asSingle.
     */
    fun getContainersForTask(
        taskId: String,
        containerInfo: ContainerInfo
    ): Single<Map<String, List<Tote>>> {
        toteSqlDataSource.removeLocalTotesAccordingToRemoteDataFromTaskId(taskId, containerInfo.deliveryTasks)
        val totesDB = toteSqlDataSource.getTotesByTaskId(taskId)
        // This must run before updateTotesToDatabase, which writes the statuses set
        // here.
        setLatestToteStatus(containerInfo)
        updateTotesToDatabase(totesDB, containerInfo)

        // Rereads after the writes, so scanned statuses kept in the database appear in the result;
        // with no rows the map is empty.
        return toteSqlDataSource.getTotesByTaskId(taskId)
            .groupBy { it.taskId }
            .asSingle()
    }

    fun getContainersForTrip(
        tripId: String,
        containerInfo: ContainerInfo
    ): Single<Map<String, List<Tote>>> {
        toteSqlDataSource.removeLocalTotesAccordingToRemoteDataFromTripId(tripId, containerInfo.deliveryTasks)
        val totesDB = toteSqlDataSource.getTotesByTripID(tripId)
        setLatestToteStatus(containerInfo)
        updateTotesToDatabase(totesDB, containerInfo)

        return toteSqlDataSource.getTotesByTripID(tripId)
            .groupBy { it.taskId }
            .asSingle()
    }

    /**
     * Writes every tote under its task id without the scanned-status check used in
     * updateTotesToDatabase.
     */
    fun updateContainer(containerRequest: ContainerRequest) =
        containerRequest.deliveryTasks.forEach { taskWithTote ->
            taskWithTote.totes.forEach { tote ->
                toteSqlDataSource.updateTote(taskWithTote.taskId, tote)
            }
        }

    companion object {
        const val TAG = "ToteLocalData"
    }
}
