/*
 * Fetches sortation trips over the API and maps the responses into SortationTrip models. It also
 * posts order-line and trip status events as Completables. Each post is retried up to two more
 * times and reports to job analytics when subscribed, when it completes and when it fails. A
 * successful LOADED or DELIVERED order-line post is also recorded in local trip state through the
 * use case.
 */
package com.miroro.swift.sortation.data.trip.remote

import com.miroro.sparkdriver.analytics.SortationJobAnalyticsManager
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.TripEventStatus
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.OrderLineEventStatus
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.RemoveContainerRequest
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.SortationTripMapper
import com.miroro.swift.sortation.trips.SortationTripUseCase
import io.reactivex.Completable
import io.reactivex.Single

class SortationRemoteTripData(
    private val apiService: ApiService,
    private val tripUseCase: SortationTripUseCase,
    private val jobAnalyticsManager: SortationJobAnalyticsManager
) {
    /**
     * The response is converted by SortationTripMapper before it is emitted, so subscribers get
     * only the mapped model.
     */
    fun getTrip(tripId: String): Single<SortationTrip> =
        apiService.getSortationTrip(tripId = tripId)
            .map(SortationTripMapper.Companion::map)

    fun getUpcomingTrips(driverUserId: String): Single<List<SortationTrip>> =
        apiService.getSortationTrips(driverUserId)
            .map { SortationTripMapper.map(it.trips) }

    fun removeOrderLineFromTrip(removeContainerList: RemoveContainerRequest): Single<String> =
        apiService.removeContainer(removeContainerList)

    fun sendOrderLineStatus(
        trip: SortationTrip,
        taskId: String?,
        orderLineId: String?,
        status: OrderLineStatus,
        barcodeType: String? = null
    ): Completable {
        // The timestamp is taken when this method is called, not on subscription, so every retry
        // resends the same event with the same time.
        val eventStatus = OrderLineEventStatus(
            trip.tripId,
            taskId,
            orderLineId,
            System.currentTimeMillis(),
            status,
            barcodeType,
        )
        return apiService.postOrderLineStatus(eventStatus)
            .retry(2)
            .doOnSubscribe {
                jobAnalyticsManager.postOrderlineStatusJobRequested(trip, eventStatus)
            }
            .doOnComplete {
                // Only these two statuses update local state. Any other status is sent to the
                // server alone.
                if (status == OrderLineStatus.LOADED || status == OrderLineStatus.DELIVERED) {
                    tripUseCase.setOrderlineStatusLocally(orderLineId, status)
                }
                // Runs after the local update, so analytics reports the result once local state
                // already reflects it.
                jobAnalyticsManager.postOrderlineStatusJobResult(trip, eventStatus)
            }
            .doOnError {
                LogMessagesUtil.printErrorLog(
                    TAG,
                    it,
                    "Error posting orderline status"
                )
                jobAnalyticsManager.postOrderlineStatusJobError(
                    trip,
                    eventStatus, it, "Error posting orderline status")
            }
    }

    fun sendTripStatus(
        tripId: String,
        status: TripStatus
    ): Completable {
        // The event carries two clocks taken at call time: epoch seconds from DateUtils and
        // milliseconds from System.currentTimeMillis. Retries reuse both values.
        val eventStatus = TripEventStatus(
            tripId,
            null,
            status,
            null,
            DateUtils.getEpochInSecondsFromCurrentDate(),
            null,
            null,
            System.currentTimeMillis()
        )

        // Same retry-then-hooks order as the order-line post. Unlike that post, nothing is written
        // locally on success, and an error goes only to analytics, not to the log.
        return apiService.postTripStatus(eventStatus)
            .retry(2)
            .doOnSubscribe {
                jobAnalyticsManager.postTripStatusJobRequested(eventStatus)
            }
            .doOnComplete {
                jobAnalyticsManager.postTripStatusJobResult(eventStatus)
            }
            .doOnError {
                jobAnalyticsManager.postTripStatusJobError(
                    eventStatus,
                    it, "Error posting trip status"
                )
            }
    }
    private companion object {
        const val TAG = "SortationRemoteTripData"
    }
}
