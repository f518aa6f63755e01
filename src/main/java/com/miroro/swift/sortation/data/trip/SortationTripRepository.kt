/*
 * Runs a sortation trip through its lifecycle using a locally stored current trip, a remote
 * service, a task-status use case and analytics. Most operations first read or replace the current
 * trip in local storage and then send a status remotely. Only after the remote call succeeds does
 * the trip object's status change, get saved locally and get reported to analytics. Trip statuses
 * go through sendTripStatus and pickup-trip task events go through sendPickupTripStatus, while
 * order-line statuses are passed straight to the remote data without touching local state.
 */
package com.miroro.swift.sortation.data.trip

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.swift.sortation.data.trip.local.SortationLocalTripData
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.RemoveContainerRequest
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase
import io.reactivex.Completable
import io.reactivex.Single

class SortationTripRepository(
    private val driverInteractor: DriverInteractor,
    private val sortCenterTaskStatusUseCase: SortationTaskStatusUseCase,
    private val remoteTripData: SortationRemoteTripData,
    private val localTripData: SortationLocalTripData,
    private val tripAnalyticsManager: SortationTripAnalyticsManager
) {

    /**
     * Stores the given trip as current first, so sendTripStatus posts ENROUTE_TO_PICKUP for this
     * trip rather than for one stored earlier.
     */
    fun startTrip(trip: SortationTrip): Completable {
        return setCurrentTrip(trip).flatMapCompletable {
            sendTripStatus(TripStatus.ENROUTE_TO_PICKUP)
        }
    }

    fun arrivedAtPickup(): Completable {
        return sendTripStatus(TripStatus.ARRIVED_AT_PICKUP)
    }

    fun proceedToCheckout(): Completable {
        return sendTripStatus(TripStatus.APPROVAL_REQUESTED)
    }

    fun scanMoreLoads(): Completable {
        return sendTripStatus(TripStatus.LOADING)
    }

    fun departTrip(): Completable {
        return sendTripStatus(TripStatus.DISPATCHED)
    }

    /**
     * Reads the current trip and posts the status for its tripId. Local state and analytics change
     * only in doOnComplete, so a failed remote call leaves them untouched and the error reaches
     * the subscriber.
     */
    private fun sendTripStatus(tripStatus: TripStatus): Completable {
         return getCurrentTrip()
            .flatMapCompletable { trip ->
                remoteTripData.sendTripStatus(trip.tripId, tripStatus)
                    .doOnComplete {
                        // The in-memory trip is changed first because both the local update and
                        // analytics read the new status from it.
                        trip.status = tripStatus
                        localTripData.updateTripStatus(trip.status)
                        tripAnalyticsManager.updateTripStatus(trip)
                    }
         }
    }

    /**
     * Returns the remote result as it is; removing an order line does not change any local trip
     * state.
     */
    fun orderlineRemoved(orderLineId: RemoveContainerRequest): Single<String> {
        return remoteTripData.removeOrderLineFromTrip(orderLineId)
    }

    /**
     * Takes orderLineId before taskId, the reverse of orderlineLoaded and orderlineDelivered, so
     * callers must watch the argument order.
     */
    fun orderlineFailed(
        trip: SortationTrip,
        orderLineId: String?,
        taskId: String?
    ): Completable = sendOrderlineStatusAsFailed(
        trip = trip,
        orderLineId = orderLineId,
        taskId = taskId
    )

    fun orderlineLoaded(trip: SortationTrip, taskId: String?, orderLineId: String?): Completable =
        sendOrderLineStatus(
            trip = trip,
            taskId = taskId,
            orderLineId = orderLineId,
            status = OrderLineStatus.LOADED
        )

    fun orderlineDelivered(trip: SortationTrip, taskId: String?, orderLineId: String?): Completable =
        sendOrderLineStatus(
            trip = trip,
            taskId = taskId,
            orderLineId = orderLineId,
            status = OrderLineStatus.DELIVERED
        )


    /**
     * Works like orderlineDelivered, but sends the order id with barcode type "MASTER" as the last
     * positional argument.
     */
    fun scToXdOrderDelivered(
        trip: SortationTrip,
        taskId: String?,
        orderId: String?
    ): Completable =
        sendOrderLineStatus(
            trip = trip,
            taskId = taskId,
            orderLineId = orderId,
            status = OrderLineStatus.DELIVERED,
            "MASTER"
        )

    fun scToXdOrderDeliveryFailed(
        trip: SortationTrip,
        orderId: String?,
        taskId: String?
    ): Completable =
        sendOrderlineStatusAsFailed(
            trip = trip,
            orderLineId = orderId,
            taskId = taskId,
            "MASTER"
        )

    /**
     * Sends FAILED for the order line; barcodeType defaults to null for plain order lines.
     */
    private fun sendOrderlineStatusAsFailed(
        trip: SortationTrip,
        orderLineId: String?,
        taskId: String?,
        barcodeType: String? = null
    ): Completable {
        return remoteTripData.sendOrderLineStatus(
            trip,
            taskId,
            orderLineId,
            OrderLineStatus.FAILED,
            barcodeType
        )
    }

    private fun sendOrderLineStatus(
        trip: SortationTrip,
        taskId: String?,
        orderLineId: String?,
        status: OrderLineStatus,
        barcodeType: String? = null
    ): Completable {
        return remoteTripData.sendOrderLineStatus(
            trip,
            taskId,
            orderLineId,
            status,
            barcodeType
        )
    }

    /**
     * Stores the trip, then posts DELIVERED for its pickup tasks with REJECTED as the status
     * filter. Unlike sendPickupTripStatus, it does not change the trip's own status locally or in
     * analytics.
     */
    fun proceedToCompleteTrip(trip: SortationTrip): Single<String> {
        return setCurrentTrip(trip).flatMap { sortaionTrip ->
            sortCenterTaskStatusUseCase.postAllTaskStatusForPickupTrip(sortaionTrip,TaskEventStatusType.DELIVERED, TaskStatusType.REJECTED)
        }
    }

    /**
     * With forceRefresh false, returns the stored trip. With true, it fetches the trip again from
     * remote by the stored tripId and saves the result as current, so the caller gets the
     * refreshed copy.
     */
    fun getTrip(forceRefresh: Boolean): Single<SortationTrip> {
        return getCurrentTrip().flatMap { trip ->
            if(forceRefresh)
                remoteTripData.getTrip(trip.tripId).flatMap { setCurrentTrip(it) }
            else
                Single.just(trip)
        }
    }

    /**
     * Looks up the driver first because upcoming trips are requested by driverUserId.
     */
    fun getUpcomingTrips(): Single<List<SortationTrip>> {
        return driverInteractor.getDriver().flatMap { driver ->
            remoteTripData.getUpcomingTrips(driver.driverUserId)
        }
    }

    fun getCurrentTrip(): Single<SortationTrip> {
        return localTripData.getCurrentTrip()
    }

    fun setCurrentTrip(trip: SortationTrip): Single<SortationTrip> {
        return localTripData.setCurrentTrip(trip)
    }

    /**
     * Posts eventStatusToUpdate for the current trip's tasks along with the optional filter. On
     * success it sets tripStatus locally and in analytics, and this can differ from the posted
     * event: for example, an ARRIVED_AT_DROPOFF event leaves the trip at DISPATCHED.
     */
    private fun sendPickupTripStatus(
        tripStatus: TripStatus,
        eventStatusToUpdate: TaskEventStatusType, taskStatusToFilterIfAny: TaskStatusType? = null): Single<String> {
         return getCurrentTrip()
            .flatMap { trip ->
                sortCenterTaskStatusUseCase.postAllTaskStatusForPickupTrip(trip, eventStatusToUpdate, taskStatusToFilterIfAny).doOnSuccess {
                    trip.status = tripStatus
                    localTripData.updateTripStatus(trip.status)
                    tripAnalyticsManager.updateTripStatus(trip)
                }
            }
    }

    /**
     * Arriving at the sort center and heading to dropoff both keep the trip at DISPATCHED. They
     * post different task events, and both pass REJECTED as the filter.
     */
    fun arrivedAtSortCenter(trip: SortationTrip) : Single<String> {
        return setCurrentTrip(trip).flatMap {
            sendPickupTripStatus(
                tripStatus = TripStatus.DISPATCHED,
                eventStatusToUpdate = TaskEventStatusType.ARRIVED_AT_DROPOFF,
                taskStatusToFilterIfAny = TaskStatusType.REJECTED
            )
        }
    }

    fun enRouteToDropOff(trip: SortationTrip) : Single<String> {
        return setCurrentTrip(trip).flatMap {
            sendPickupTripStatus(
                tripStatus = TripStatus.DISPATCHED,
                eventStatusToUpdate = TaskEventStatusType.ENROUTE_TO_DROPOFF,
                taskStatusToFilterIfAny = TaskStatusType.REJECTED
            )
        }
    }

    /**
     * Passes no filter here, so the default of null applies.
     */
    fun startTripForPickup(trip: SortationTrip) : Single<String> {
        return setCurrentTrip(trip).flatMap {
            sendPickupTripStatus(
                tripStatus = TripStatus.ENROUTE_TO_PICKUP,
                eventStatusToUpdate = TaskEventStatusType.ENROUTE_TO_PICKUP
            )
        }
    }
}
