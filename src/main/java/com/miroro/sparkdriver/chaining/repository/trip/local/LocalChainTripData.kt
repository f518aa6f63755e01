/*
 * Keeps the locally stored copy of a chained trip: a trip row, its stops, each stop's activities
 * and the trip's task details, plus the current trip id and last pick-status fetch time held in a
 * separate state store. insertTrip tags batched customer stops with order labels and then splits a
 * ChainTrip across these tables. getTripById rebuilds it by reloading the stops, attaching
 * activities to each stop and filtering task details into each activity. Clearing empties every
 * table rather than deleting the rows of one trip id, so the clear methods first check that the id
 * is the current trip. The reactive wrappers run their store calls only when subscribed.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local

import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.common.DisplayIdNotFoundException
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.db.ToteSqlDataSource
import com.miroro.sparkdriver.extensions.hasBatchedTasks
import com.miroro.sparkdriver.extensions.isShopperBatching
import com.miroro.sparkdriver.extensions.isStoreShopper
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeDropOff
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single

class LocalChainTripData(private val chainTripLiteDataSource: ChainTripListLiteDataSource,
                         private val chainTripDataSource: ChainTripDataSource,
                         private val activityDataSource: ActivityDataSource,
                         private val stopDataSource: StopDataSource,
                         private val taskDetailSqlDataSource: TaskDetailsSqlDataSource,
                         private val currentTripStateDataSource: CurrentTripStateDataSource,
                         private val dateUtilsWrapper: DateUtilsWrapper,
                         private val toteSqlDataSource: ToteSqlDataSource,
                         private val orderLabelMapper: OrderLabelMapper,
                         private val itemScanSqlDataSource: ItemScanSqlDataSource,
                         private val logger: LoggerContract
) {

    fun getCurrentTripId(): String? {
        return currentTripStateDataSource.currentTripId
    }

    /**
     * When no timestamp is given, the current epoch time from the date wrapper is stored; the
     * state store takes the time first and the trip id second.
     */
    fun setTripPickStatusLastFetchedTimeStamp(tripId: String, timeStamp: Long? =null){
        currentTripStateDataSource.setTripPickStatusLastFetchedTimeStamp(timeStamp?:dateUtilsWrapper.getCurrentTimeEpoch(),tripId)
    }


    fun setCurrentTripId(tripId: String) {
        currentTripStateDataSource.currentTripId = tripId
    }

    /**
     * Removes the trip only from the lite trip-list table; the full trip tables and current-trip
     * state are left as they are.
     */
    fun clearTripListLocalDB(tripId: String): Completable {
        return Completable.fromAction { chainTripLiteDataSource.deleteTrip(tripId) }
    }

    /**
     * Resets current-trip state and then empties all trip tables; passing false keeps totes and
     * item scans.
     */
    fun deleteCurrentTrip(shouldClearScanData: Boolean = true): Completable {
        return Completable.fromAction {
            currentTripStateDataSource.clearAll()
            clearTripDataSources(shouldClearScanData)
        }
    }

    fun clearTrip(tripId: String) {
        // Runs synchronously and only when tripId is the current trip, because
        // clearTripDataSources wipes every trip's rows; unlike deleteCurrentTrip it leaves the
        // current-trip state in place.
        if (getCurrentTripId() == tripId) {
            clearTripDataSources()
        }
    }

    fun clearTripAsync(tripId: String): Completable {
        // For any other trip this completes at once without touching storage; for the current trip
        // it also clears current-trip state and scan data.
        return if (getCurrentTripId() == tripId) {
            deleteCurrentTrip()
        } else Completable.complete()
    }

    fun getTripById(tripId: String): ChainTrip? {
        // Returns null when no trip row exists, before stops or task details are queried.
        val chainTrip = chainTripDataSource.getTrip(tripId) ?: return null
        val taskDetailsList = taskDetailSqlDataSource.getAllTaskDetails(chainTrip.tripId)
        // Each stop is copied with activities freshly loaded by its stop id, and each activity
        // gets only the task details whose taskId is in its taskIds; e.g. an activity with taskIds
        // [a, c] over details a, b, c receives a and c.
        val stopList = stopDataSource.getTripStops(chainTrip.tripId)
                .map { stop ->
                    stop.copy(activities = activityDataSource.getAllActivities(stop.stopId).map { activity ->
                    activity.taskDetailsList = taskDetailsList.filter { it.taskId in activity.taskIds }
                    activity
                })
                }
        // The whole task details list is also set on the trip, so it carries both the per-activity
        // and the trip-wide view.
        return chainTrip.copy(stops = stopList, tasksDetailsList = taskDetailsList)
    }

    fun getTaskDetailsList(tripId: String): Single<TaskDetails> {
        return Single.create { emitter ->
            if(chainTripDataSource.getTrip(tripId)==null || taskDetailSqlDataSource.getAllTaskDetails(tripId)==null) {
                emitter.onError(TripNotFoundException())
            }

        }
    }

    /**
     * Fails with DisplayIdNotFoundException when the trip is missing, has no metadata, or has no
     * display id.
     */
    fun getDisplayTripId(tripId: String): Single<String> {
        return Single.create { emitter ->
            val tripDisplayId = chainTripDataSource.getTrip(tripId)?.tripMetaData?.displayId
            if (tripDisplayId != null) {
                emitter.onSuccess(tripDisplayId)
            } else {
                emitter.onError(DisplayIdNotFoundException())
            }
        }
    }

    fun insertTrip(chainTrip: ChainTrip) {

        // Runs before persisting because it sets orderLabelInfo on the stop objects in place, so
        // the labels are already on the stops handed to persistStops.
        addOrderLabelInfo(chainTrip)
        chainTripDataSource.persist(chainTrip)
        stopDataSource.persistStops(chainTrip.tripId, chainTrip.stops)
        for (stop in chainTrip.stops) {
            // Activities are stored per stop id, and task details per trip id.
            activityDataSource.insertActivities(stop.stopId, stop.activities)
        }
        taskDetailSqlDataSource.insertTaskDetails(chainTrip.tripId, chainTrip.tasksDetailsList)
    }

    /**
     * Assigns order labels to the customer drop-off stops of a batched shopper trip.
     */
    private fun addOrderLabelInfo(chainTrip: ChainTrip) {
        // Only the first stop that is both a store-shopper stop and has batched tasks is
        // considered.
        val shopperStop = chainTrip.stops.find { it.isStoreShopper() && it.hasBatchedTasks() }
        if (shopperStop != null) {
            // Fills each activity's taskDetailsList from the trip's task details, changing the
            // activities in place.
            mapTaskDetailsToActivity(chainTrip)

            logger.printLog("LocalChainTripData", "shopperStop = ${shopperStop.stopId}")
            // The batch is the taskIds of the first shopper-batching activity on that stop.
            val batchedTaskIds =
                shopperStop.activities.find { it.isShopperBatching() }?.taskIds
            logger.printLog("LocalChainTripData", "shopperStop batchedTaskIds = $batchedTaskIds")
            if (!batchedTaskIds.isNullOrEmpty()) {
                getAllCustomerDropOffStopsWithTaskIds(chainTrip, batchedTaskIds)
                    .also { customerDropOffStops ->
                        if (customerDropOffStops.size > 1) {
                            customerDropOffStops.forEachIndexed { index, customerStop ->
                                setOrderLabelInfoToCustomerStop(
                                    customerStop,
                                    batchedTaskIds,
                                    index
                                )
                            }
                        } else {
                            logger.printLog("LocalChainTripData", "Not batching, customerDropOffStops size: ${customerDropOffStops.size}")
                        }
                    }
            } else {
                logger.printLog("LocalChainTripData", "batchedTaskIds is empty or null")
            }
        } else {
            logger.printLog("LocalChainTripData", "Not a shopper batching stop")
        }
    }

    /**
     * Keeps customer stops with at least one drop-off activity that shares a task id with the
     * batch, in ascending seqNo so label indexes follow stop order.
     */
    private fun getAllCustomerDropOffStopsWithTaskIds(
        trip: ChainTrip,
        batchedTaskIds: List<String>
    ) = trip.stops.filter { stop ->
        stop.isTypeCustomer() && stop.activities.any { activity ->
            activity.isTypeDropOff() && activity.taskIds.intersect(batchedTaskIds.toSet())
                .isNotEmpty()
        }
    }.sortedBy { it.seqNo }

    /**
     * The same per-activity filtering that getTripById uses, applied to the activities of the trip
     * being inserted.
     */
    private fun mapTaskDetailsToActivity(trip: ChainTrip) {
        trip.stops.forEach { stop ->
            stop.activities.forEach { activity ->
                activity.taskDetailsList =
                    trip.tasksDetailsList.filter { activity.taskIds.contains(it.taskId) }
            }
        }
    }


    private fun setOrderLabelInfoToCustomerStop(
        stop: Stop,
        batchedTaskIds: List<String>,
        index: Int
    ) {
        // The label depends only on index, so each batched task found on the stop assigns the same
        // value; a stop with none of the batch's tasks keeps its label unchanged.
        batchedTaskIds.filter { taskId ->
            stop.activities.any { it.taskIds.contains(taskId) }
        }.forEach { taskId ->
            stop.orderLabelInfo = orderLabelMapper.getOrderLabelInfo(index)
            logger.printLog("LocalChainTripData", "stopId: ${stop.stopId} taskId = $taskId orderLabelInfo = ${stop.orderLabelInfo}")

        }
    }

    fun updateLastModifiedTimestamp(tripId: String, time: Long): Single<String> {
        return Single.create { emitter ->
            chainTripDataSource.updateLastModifiedTimeStamp(tripId, time)
            // Emits the trip id once the timestamp has been written.
            emitter.onSuccess(tripId)
        }
    }

    fun updateTripStatus(tripId: String, status: ChainTripStatus): Single<Unit> {
        return Single.create { emitter ->
            chainTripDataSource.updateTripStatus(tripId, status.name)
            emitter.onSuccess(Unit)
        }
    }

    /**
     * Deletes across all trips, not for one trip id; totes and item scans are cleared only when
     * shouldClearScanData is true.
     */
    private fun clearTripDataSources(shouldClearScanData: Boolean = true) {
        activityDataSource.deleteAll()
        stopDataSource.deleteAll()
        taskDetailSqlDataSource.deleteAll()
        chainTripDataSource.deleteTrips()
        if(shouldClearScanData) {
            toteSqlDataSource.clearTotesTable()
            itemScanSqlDataSource.deleteAll()
        }
    }

    fun updateTripModifiedDate(tripId: String) {
        chainTripDataSource.updateModifiedTripDate(tripId)
    }

    /**
     * Records the current time as this trip's last pick-status fetch, at subscription time.
     */
    fun updateTripPickStatusTimeStampWithTripId(tripId: String): Completable =
        Completable.create { emitter ->
            setTripPickStatusLastFetchedTimeStamp(tripId)
            emitter.onComplete()
        }

    fun updateTaskDetailsItemAndUnitQty(taskId: String, itemCount: Int, unitCount: Int) {
        taskDetailSqlDataSource.updateItemCountAndQty(taskId, itemCount, unitCount)
    }
}
