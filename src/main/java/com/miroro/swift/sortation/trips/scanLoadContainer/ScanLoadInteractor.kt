/*
 * Gives the scan-and-load screen one place to call trip operations, each passed through to the
 * trip repository, the API service or the task-status use case. Most operations attach analytics:
 * a success event on completion and an error event with a fixed message on failure. These are
 * added as side effects, so the caller still receives the error. The analytics callbacks run only
 * when the returned stream is subscribed and finishes.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.swift.sortation.data.trip.SortationTripRepository
import com.miroro.swift.sortation.model.CreateOrderLineRequest
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.SortationTripMapper
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase

import io.reactivex.Completable
import io.reactivex.Single

class ScanLoadInteractor(
    private val tripRepository: SortationTripRepository,
    private val apiService: ApiService,
    private val tripAnalyticsManager: SortationTripAnalyticsManager,
    private val sortationTaskStatusUseCase: SortationTaskStatusUseCase,
) {
    fun loadTrip(refresh: Boolean): Single<SortationTrip> = tripRepository.getTrip(refresh)

    /**
     * Fetches the trip by id directly from the API rather than through the repository, and
     * converts the response with SortationTripMapper.
     */
    fun getTrip(tripId: String): Single<SortationTrip> = apiService.getSortationTrip(tripId).map {
        SortationTripMapper.map(it)
    }

    /**
     * Only the task and order-line ids reach the repository as identifiers. The whole trip is
     * passed along as well, and it also serves as the analytics payload.
     */
    fun orderLineScanned(trip: SortationTrip, task: SortationTask, orderLine: OrderLine) = tripRepository.orderlineLoaded(trip, task.id, orderLine.id).doOnComplete {
        tripAnalyticsManager.containerLoaded(trip)
    }.doOnError {
        tripAnalyticsManager.error(it, "Error on loading container", trip)
    }

    /**
     * Records no analytics. taskId defaults to null when the failed scan is not tied to a task.
     */
    fun orderLineScanFailed(trip: SortationTrip, orderLineId: String, taskId: String? = null) = tripRepository.orderlineFailed(trip, orderLineId, taskId)

    fun scanMoreLoads(trip: SortationTrip) = tripRepository.scanMoreLoads().doOnComplete {
        tripAnalyticsManager.scanMoreLoads(trip)
    }.doOnError {
        tripAnalyticsManager.error(it, "Error on scan more loads", trip)
    }

    fun proceedToCheckout(trip: SortationTrip) = tripRepository.proceedToCheckout().doOnComplete {
        tripAnalyticsManager.proceedToCheckout(trip)
    }.doOnError {
        tripAnalyticsManager.error(it, "Error on proceed to checkout", trip)
    }

    fun departTrip(trip: SortationTrip) = tripRepository.departTrip().doOnComplete {
        tripAnalyticsManager.departTrip(trip)
    }.doOnError {
        tripAnalyticsManager.error(it, "Error on depart trip", trip)
    }

    /**
     * Passed straight to the API with no analytics and no mapping.
     */
    fun createOrderLine(createContainerRequest: CreateOrderLineRequest) = apiService.createOrderLine(createContainerRequest)

    /**
     * Completes the pickup by posting a DISPATCHED status for the given backhaul task, then
     * records the complete-stop event.
     */
    fun completerPickup(trip: SortationTrip, backhaulTask: SortationTask): Completable =
        sortationTaskStatusUseCase.postTaskStatus(trip, backhaulTask, TaskEventStatusType.DISPATCHED).doOnComplete {
            tripAnalyticsManager.proceedToCompleteStop(trip)
        }.doOnError {
            tripAnalyticsManager.error(it, "Error on proceed to checkout", trip)
        }
}
