/*
 * Wraps the repository and status use case as Rx streams for delivering at a stop: loading the
 * trip, marking an order line or a master-barcode order delivered or failed, completing the stop
 * and completing the trip. Success and error hooks only log analytics, and errors still reach the
 * subscriber. The failure calls and completeTrip log nothing here. Nothing runs, and no analytics
 * fire, until a result is subscribed, and each subscription runs it again.
 */
package com.miroro.swift.sortation.trips.scanDeliver

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The delivery steps of a stop, as ScanLoadInteractor has the loading ones: each runs a repository
 * or use-case call, and the analytics only observe.
 */
class ScanDeliverInteractor(
    private val tripRepository: SortationTripRepository,
    private val sortationTaskStatusUseCase: SortationTaskStatusUseCase,
    private val tripAnalyticsManager: SortationTripAnalyticsManager
) {
    fun loadTrip(refresh: Boolean): Single<SortationTrip> = tripRepository.getTrip(refresh)

    /**
     * The repository gets the task id before the order-line id here, while orderlineFailed takes
     * the order-line id first.
     */
    fun orderLineScanned(trip: SortationTrip, task: SortationTask, orderLine: OrderLine): Completable =
        tripRepository.orderlineDelivered(trip, task.id, orderLine.id).doOnComplete {
            // Fires only after the repository call completes.
            tripAnalyticsManager.containerDelivered(trip)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on delivering container", trip)
        }

    fun orderLineScanFailed(trip: SortationTrip, orderLineId: String, taskId: String): Completable =
        tripRepository.orderlineFailed(trip, orderLineId, taskId)

    /**
     * Same order as above, task id then order id; scToXdOrderDeliveryFailed takes the order id
     * first.
     */
    fun masterBarcodeScanned(trip: SortationTrip, task: SortationTask, orderId: String): Completable =
        tripRepository.scToXdOrderDelivered(trip, task.id, orderId).doOnComplete {
            tripAnalyticsManager.masterBarcodeScanSuccess(trip, orderId)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on order id (master barcode) scanned", trip)
        }

    fun masterBarcodeScanFailed(trip: SortationTrip, orderId: String, taskId: String): Completable =
        tripRepository.scToXdOrderDeliveryFailed(trip, orderId, taskId)

    /**
     * Posts DELIVERED for the stop's task.
     */
    fun completeStop(trip: SortationTrip, task: SortationTask): Completable =
        sortationTaskStatusUseCase.postTaskStatus(trip, task, TaskEventStatusType.DELIVERED).doOnComplete {
            // Logged only once the DELIVERED status is posted.
            tripAnalyticsManager.deliveredAtStop(trip)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on completing stop", trip)
        }

    /**
     * Posts DELIVERED for every task that was not skipped.
     */
    fun completeTrip(trip: SortationTrip): Single<String> = tripRepository.proceedToCompleteTrip(trip)
}
