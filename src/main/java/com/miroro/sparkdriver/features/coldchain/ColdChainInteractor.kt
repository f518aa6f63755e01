/*
 * Cancels cold chain orders after pickup, and reads the cold chain expiry times that decide when
 * that cancellation is due. The chaining flow turns a ChainTrip into TaskData entries, taken from
 * its en-route or created stops that are not store returns. Each task is rejected remotely, then
 * its activity is marked rejected locally. Stops whose activities are all rejected locally are
 * then marked the same way, and finally the trip's last-updated timestamp is set, all with one
 * timestamp. A separate Trip/Task flow delegates to TaskRepository, and analytics events are
 * logged around most calls.
 */
package com.miroro.sparkdriver.features.coldchain

import android.location.Location
import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chat.CustomerChatDetails
import com.miroro.sparkdriver.data.model.coldchain.InvalidStatusException
import com.miroro.sparkdriver.data.model.common.CancelledTaskDidNotMatchError
import com.miroro.sparkdriver.data.model.common.CancelledTripDidNotMatchTaskError
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.reason.RejectPostPickupReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.extensions.isEnRouteOrCreated
import com.miroro.sparkdriver.extensions.isRejectedLocally
import com.miroro.sparkdriver.extensions.isStoreReturn
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Holds no state of its own: everything lives in the injected repositories. Most methods return
 * cold Rx streams that do nothing until subscribed. cancelTripOnPostPickup and checkCanceledOrder
 * are the exception: they build lists and log analytics as soon as they are called.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class ColdChainInteractor @Inject constructor(
    private val coldChainRepository: ColdChainRepository,
    private val coldChainAnalyticsManager: ColdChainAnalyticsManager,
    private val taskRepository: TaskRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val taskDetailsRepository: TaskDetailRepository,
    private val activityRepository: ActivityRepository,
    private val stopRepository: StopRepository,
    private val postPickupCancellationAnalytics: PostPickupCancellationAnalytics,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val chainingTripRepository: ChainingTripRepository,
    private val chatInteractor: ChatInteractor,
    private val logger: LoggerContract
) {

    /**
     * The per-task rejections run through flatMapSingle, so they can overlap and finish in any
     * order. Stops are evaluated only after every task has succeeded, because the stop check reads
     * the activity statuses those tasks set. If one task fails, the whole Single fails and the
     * stop and trip updates are skipped. On success it emits the input list, not the repository
     * results. With an empty list, no stop qualifies, but the trip timestamp is still updated.
     */
    fun cancelPostPickupChainTasks(
        cancelledTripId: String,
        cancelledTasks: List<TaskData>,
        reasonCode: String? = null,
        location: Location
    ): Single<List<TaskData>> {
        // One timestamp for every update of this cancellation
        val now = dateUtilsWrapper.getCurrentTimeEpoch()
        return Observable.fromIterable(cancelledTasks)
            .flatMapSingle {
                // An explicit reasonCode wins over the task's own code, and if both are null an
                // empty string is sent. For example, handleColdChainCancellingOnConfirmArrival
                // passes null, so each task keeps the reason from its expiry detail.
                rejectChainTask(
                    taskData = it,
                    cancelledTripId = cancelledTripId,
                    reasonCode = reasonCode ?: (it.reasonCode ?: ""),
                    location = location,
                    timestamp = now
                )
            }
            .toList()
            .flatMap { rejectStopsWithAllActivitiesRejectedLocally(
                tripId = cancelledTripId,
                cancelledTasks = cancelledTasks,
                timeStamp = now
            ) }
            .flatMapCompletable {
                // Runs only after the stops have been marked; toSingle then turns its completion
                // back into the original cancelledTasks list.
                chainingTripRepository.updateTripLastUpdatedTimeStamp(
                    cancelledTripId,
                    now
                )
            }
            .toSingle { cancelledTasks }
    }

    /**
     * Trip/Task flow: emits the tasks returned by the repository, in completion order, which can
     * differ from the input order.
     */
    fun cancelPostPickupTasks(
        trip: Trip,
        cancelledTasks: List<Task>,
        reasonCode: String,
        location: Location
    ) = Observable.fromIterable(cancelledTasks)
        .flatMapSingle { cancelPostPickupTask(trip, it, reasonCode, location) }
        .toList()

    /**
     * Same pipeline as cancelPostPickupTasks, but emits the given trip once every task has been
     * cancelled.
     */
    fun cancelPostPickupTrip(
        trip: Trip,
        cancelledTasks: List<Task>,
        reasonCode: String,
        location: Location
    ) = Observable.fromIterable(cancelledTasks)
        .flatMapSingle { cancelPostPickupTask(trip, it, reasonCode, location) }
        .toList()
        .map { trip }

    /**
     * Sends the remote rejection for one chaining task. The request event is logged at
     * subscription, before the repository call runs, and a success or error event follows.
     */
    private fun cancelPostPickupChainTask(
        cancelledTripId: String,
        taskData: TaskData,
        reasonCode: String,
        location: Location,
        timestamp: Long
    ): Single<TaskData> {
        // Wraps the raw code so that the repository call and all three analytics events share the
        // same reason object.
        val reason = RejectPostPickupReturnReason(reasonCode)
        return taskDetailsRepository.rejectTaskUpdate(
            cancelledTripId, taskData, location.toLatLong(),
            reason.code, timestamp
        ).doOnSubscribe {
            coldChainAnalyticsManager.requestRejectTask(
                cancelledTripId, taskData,
                location.toLatLong(), reason
            )
        }
            .doOnSuccess {
                coldChainAnalyticsManager.rejectedTask(
                    cancelledTripId, taskData,
                    location.toLatLong(), reason
                )
            }
            .doOnError {
                coldChainAnalyticsManager.errorOnRejectTask(
                    cancelledTripId, taskData,
                    location.toLatLong(), reason
                )
            }
    }

    /**
     * Cancels one task of the Trip/Task flow; an error is logged with the order, task and trip ids
     * and then passed on unchanged.
     */
    private fun cancelPostPickupTask(
        trip: Trip,
        task: Task,
        reasonCode: String,
        location: Location
    ): Single<Task> {
        val reason = RejectPostPickupReturnReason(reasonCode)
        return taskRepository.postPickupCancelledOrder(trip, task, reason, location)
            .doOnSuccess {
                // Both success events use the task returned by the repository, not the task passed
                // in.
                tripAnalyticsManager.rejectOrder(it, trip, reason)
                tripAnalyticsManager.enRouteToReturn(it, trip)
            }
            .doOnError { ex ->
                tripAnalyticsManager.error(
                    trip, ex, "Error on rejecting post pickup task" +
                        " orderId:${task.orderId}, taskId:${task.id} for trip:${trip.tripId}"
                )
            }
    }

    /**
     * Maps a `DefaultHttpException` whose error description is `INVALID_STATUS_FOR_CC_EXPIRYTIME_FETCH`
     * to `InvalidStatusException`; any other throwable is passed on unchanged.
     * @param throwable exception from `retrieveColdChainCancellationTime` call.
     * @return
     *      - `Single.Error<List<ColdChainExpiryDetail>>` with `InvalidStatusException`.
     *      - `throwable` without any change in throwable.
     */
    @VisibleForTesting
    fun checkForErrorResponse(throwable: Throwable): Single<List<ColdChainExpiryDetail>> {
        if (throwable is DefaultHttpException) {
            val errorDescription = throwable.serviceErrorResponse?.errorDescription
            if ("INVALID_STATUS_FOR_CC_EXPIRYTIME_FETCH" == errorDescription) {
                // The supplier form builds a new InvalidStatusException for each subscription.
                return Single.error { InvalidStatusException() }
            }
        }
        return Single.error(throwable)
    }

    /**
     * @param stop stop object related to the order to be cancelled
     * @param task task object related to the order to be cancelled
     */
    private fun createCustomerDetailsList(stop: Stop, task: TaskDetails): List<CustomerChatDetails> {

        // Missing optional fields become empty strings; customerFullName and orderLabelInfo are
        // passed through as they are.
        val customerChatDetail = CustomerChatDetails(
            orderId = task.orderId,
            poNumber = task.poNumber ?: "",
            customerFullName = task.customerName,
            customerFirstName = task.billedCustomer?.firstName ?: "",
            customerLastName = task.billedCustomer?.lastName ?: "",
            customerEmail = task.email ?: "",
            customerId = task.customerId ?: "",
            orderLabelInfo = stop.orderLabelInfo
        )
        // The chat call takes a list, but each cancelled task contributes exactly one entry.
        return listOf(customerChatDetail)
    }

    /**
     * For chaining flow to convert ColdChainExpiryDetail to TaskData
     */
    private fun createTaskDataFromExpiredColdChainDetails(trip: ChainTrip): Single<List<TaskData>> {
        val taskDataList = mutableListOf<TaskData>()
        // The expiry details are fetched by the trip's id, then matched against the trip's stops
        // inside flatMap.
        return coldChainRepository.getExpiredColdChainTasks(trip.tripId).flatMap {
            // Keyed by orderId, so duplicate orders keep the last reason: [(A, r1), (A, r2)] gives
            // {A: r2}.
            val coldChainTaskWithReason = it.associate { details ->
                details.orderId to details.reasonCode
            }
            // collect the tasks of active stops whose order has expired cold chain details
            for (stop in trip.stops) {
                if (stop.isEnRouteOrCreated() && !stop.isStoreReturn()) {
                    for (activity in stop.activities) {
                        for (orderDetails in coldChainTaskWithReason) {
                            // Takes the first matching task in this activity. The same order found
                            // in two activities yields two TaskData entries, one per activity.
                            val task = activity.taskDetailsList.find { it.orderId == orderDetails.key }
                            if (task != null) {
                                val taskData = TaskData(
                                    stopId = stop.stopId,
                                    activityId = activity.activityId,
                                    orderId = task.orderId,
                                    taskId = task.taskId,
                                    reasonCode = orderDetails.value
                                )
                                taskDataList.add(taskData)
                                // Logs an event for each matched task.
                                postPickupCancellationAnalytics.taskInPostCancellationStateForChaining(
                                    trip,
                                    taskData
                                )
                            }
                        }
                    }
                }
            }
            // A non-empty result continues the chain with the collected tasks.
            if (taskDataList.isNotEmpty()) {
                return@flatMap Single.just(taskDataList)
            }
            // When no expired order matches an active stop, the chain fails, so
            // cancelPostPickupChainTasks never runs.
            Single.error(CancelledTaskDidNotMatchError())
        }
    }

    /**
     * Picks the stops whose activities are all rejected locally. all() is true on an empty list,
     * so a stop with no activities is picked too. For example, a stop with activities [rejected,
     * pending] is skipped, and one with [rejected] is picked.
     */
    private fun getStopIdsForLocalReject(stops: List<Stop>): List<String> {
        val refinedStopId = mutableListOf<String>()
        for (stop in stops) {
            val stopId = stop.activities.takeIf {
                it.all { activity -> activity.isRejectedLocally() }
            }?.let { stop.stopId }
            stopId?.let {
                refinedStopId.add(it)
            }
        }
        return refinedStopId
    }

    private fun markStopsAsRejectedLocally(
        tripId: String,
        stopIds: List<String>,
        timeStamp: Long
    ): Single<List<Stop>> {
        // defer postpones building the stream until subscription, and the updates for all stops
        // run concurrently.
        return Observable.defer {
            Observable.fromIterable(stopIds)
                .flatMapSingle {
                    // The status is stored as the enum's name string.
                    stopRepository.updateStopStatusLocally(
                        tripId = tripId,
                        stopId = it,
                        status = StopStatus.REJECTED_LOCALLY.name,
                        timeStamp = timeStamp
                    )
                }
        }.toList()
    }

    /**
     * Emits the input taskData after the remote reject and the local activity update have both
     * succeeded.
     */
    private fun rejectChainTask(
        taskData: TaskData,
        cancelledTripId: String,
        reasonCode: String,
        location: Location,
        timestamp: Long
    ) = cancelPostPickupChainTask(cancelledTripId, taskData, reasonCode, location, timestamp)
        .flatMap {
            // Marks the whole activity, not just this task, as rejected locally.
            activityRepository.updateStatusRejectedLocally(taskData.activityId, timestamp)
        }
        .map {
            taskData
        }.doOnSuccess {
            // Fire-and-forget: the disposable is not kept, and a chat failure does not fail the
            // rejection.
            sendDeliveryStateEvent(taskData).subscribe({
                logger.printLog("ColdChainInteractor", "Executed the sendDeliveryStateEvent")
            }, {
                // The error is already logged in sendDeliveryStateEvent.
            })
        }

    /**
     * Reloads each affected stop after the activity updates, so the all-rejected check sees the
     * new statuses.
     */
    private fun rejectStopsWithAllActivitiesRejectedLocally(
        tripId: String,
        cancelledTasks: List<TaskData>,
        timeStamp: Long
    ) = Observable.defer {
        // Each stop is fetched once. Tasks in stops S1, S1 and S2 fetch only S1 and S2.
        Observable.fromIterable(cancelledTasks.map { it.stopId }.distinct())
            .flatMapSingle { stopRepository.getStop(it) }
    }.toList()
        .map { getStopIdsForLocalReject(it) }
        .flatMap { markStopsAsRejectedLocally(tripId, it, timeStamp) }

    /**
     * Retrieves the cold chain cancellation time for the trip.
     * @param tripId The tripId for which to retrieve the cold chain cancellation time
     * @param perishableRequestIdentifiers optional identifiers of the tasks to request the time for
     * @return Single that emits response related to cold chain cancellation time
     */
    fun retrieveColdChainCancellationTime(
        tripId: String,
        perishableRequestIdentifiers: List<TaskInfoItem>? = null
    ): Single<List<ColdChainExpiryDetail>> {
        // onErrorResumeNext runs before doOnError, so the error analytics sees
        // InvalidStatusException instead of the raw HTTP error.
        return coldChainRepository.retrieveColdChainCancellationTime(tripId, perishableRequestIdentifiers)
            .onErrorResumeNext {
                checkForErrorResponse(it)
            }.doOnSubscribe {
                coldChainAnalyticsManager.coldChainExpiryTimeRequested(tripId, perishableRequestIdentifiers)
            }.doOnSuccess {
                coldChainAnalyticsManager.coldChainExpiryTime(it, tripId)
            }.doOnError {
                coldChainAnalyticsManager.errorInColdChainCancellation(
                    tripId, it, "Error on retrieving cold chain cancellation time."
                )
            }
    }

    /**
     * Reads the cached expiry details, not the remote ones, and logs what was read.
     */
    fun retrieveColdChainCancellationTimeFromLocal(): Single<List<ColdChainExpiryDetail>> {
        return coldChainRepository.retrieveColdChainCancellationTimeFromLocal().doOnSuccess {
            coldChainAnalyticsManager.coldChainExpiryTimeFromLocal(it)
        }
    }

    /**
     * Function to send delivery state event on cancelling the cold chain orders.
     */
    fun sendDeliveryStateEvent(
        taskData: TaskData
    ): Completable {
        // Loads the stop and the local task together; the event is sent only if both loads
        // succeed, and either failure errors the Completable.
        return Single.zip(
            stopRepository.getStop(taskData.stopId),
            taskDetailsRepository.getLocalTask(taskData.taskId),
            BiFunction { stop: Stop, task: TaskDetails ->
                createCustomerDetailsList(stop, task)
            }
        ).flatMapCompletable {
            // Sends the ORDER_CANCELLED milestone for the customer of this task.
            chatInteractor.sendDeliveryStateEvent(it, MilestoneEvent.ORDER_CANCELLED)
        }.doOnComplete {
            logger.printLog(
                "ColdChainInteractor",
                "ORDER_CANCELLED Milestone Event send successfully"
            )
        }.doOnError {
            logger.printErrorLog(
                "ColdChainInteractor",
                it, "Error in sending ORDER_CANCELLED Milestone Event"
            )
        }
    }

    /**
     * Cancels the orders of all en-route or created stops of the trip after pickup,
     * store return stops excluded.
     */
    fun cancelTripOnPostPickup(location: Location, cancelledTrip: ChainTrip, rejectReasonCode: String):
        Single<List<TaskData>> {
        // Collects every task of each qualifying stop, with no per-task reason, so
        // rejectReasonCode applies to all of them.
        val taskDataList = mutableListOf<TaskData>()
        // Logged at call time, before anything subscribes.
        postPickupCancellationAnalytics.checkTripInPostCancellationStateForChaining(cancelledTrip)
        for (stop in cancelledTrip.stops) {
            if (stop.isEnRouteOrCreated() && !stop.isStoreReturn()) {
                for (activity in stop.activities) {
                    for (task in activity.taskDetailsList) {
                        val taskData = TaskData(
                            stopId = stop.stopId,
                            activityId = activity.activityId,
                            orderId = task.orderId,
                            taskId = task.taskId
                        )
                        taskDataList.add(taskData)
                    }
                }
            }
        }
        // The initiate event is logged only when there is something to cancel, and it is logged
        // before subscription.
        return if (taskDataList.isNotEmpty()) {
            coldChainAnalyticsManager.initiateCancelTripOnPostPickup(
                location,
                cancelledTrip, taskDataList, rejectReasonCode
            )
            cancelPostPickupChainTasks(cancelledTrip.tripId, taskDataList, rejectReasonCode, location)
        } else {
            // A trip with no qualifying tasks fails here instead of emitting an empty list.
            Single.error(CancelledTaskDidNotMatchError())
        }
    }

    /**
     * Keeps only the notified tasks whose stop is still en-route or created in the fresh trip, is
     * not a store return, and whose activity is still on that stop. Unlike the cancel paths, an
     * empty result is emitted as success.
     */
    fun checkCanceledOrder(
        freshCurrentTrip: ChainTrip,
        tripId: String,
        taskDatas: List<TaskData>
    ): Single<List<TaskData>> {
        // Tasks notified for another trip are rejected outright.
        if (freshCurrentTrip.tripId != tripId) {
            return Single.error(CancelledTripDidNotMatchTaskError())
        }
        val taskDataList = mutableListOf<TaskData>()
        postPickupCancellationAnalytics.checkTaskInPostCancellationStateForChaining(freshCurrentTrip, taskDatas)
        for (taskData in taskDatas) {
            // A stop id missing from the fresh trip drops that task.
            val stop = freshCurrentTrip.stops.firstOrNull { it.stopId == taskData.stopId }
            if (stop != null && stop.isEnRouteOrCreated() && !stop.isStoreReturn()) {
                for (activity in stop.activities) {
                    if (activity.activityId == taskData.activityId) {
                        taskDataList.add(taskData)
                        postPickupCancellationAnalytics.taskInPostCancellationStateForChaining(
                            freshCurrentTrip,
                            taskData
                        )
                    }
                }
            }
        }
        return Single.just(taskDataList)
    }

    /**
     * Looks up expired orders on the current trip from the repository, but cancels them under the
     * given tripId. The reason code is left null, so each task keeps its expiry reason.
     */
    fun handleColdChainCancellingOnConfirmArrival(tripId: String, location: Location): Single<List<TaskData>> {
        return chainingTripRepository.getCurrentTrip()
            .flatMap { createTaskDataFromExpiredColdChainDetails(it) }
            .flatMap { cancelPostPickupChainTasks(tripId, it, location = location) }
            .flatMap {
                Single.just(it)
            }
    }

    /**
     * Synchronous and not wrapped in Rx, so it runs on the caller's thread.
     */
    fun shouldShowColdChainExpiryAlert(tripId: String): Boolean {
        return coldChainRepository.shouldShowColdChainExpiryAlert(tripId)
    }
}
