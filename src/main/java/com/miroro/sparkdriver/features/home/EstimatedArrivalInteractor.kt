/*
 * Asks the server for an estimated arrival time for a trip. getEta builds a request from the trip,
 * the driver's current fix, the destination and the trip status, and sends it through ApiService.
 * It wraps the reply as an EstimatedArrivalTime marked REMOTE. Each attempt is logged to
 * TripAnalyticsManager at three points: when the call is subscribed, when it succeeds and when it
 * fails. No state is kept between calls.
 */
package com.miroro.sparkdriver.features.home

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeRequest
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.PointOfInterest
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.rest.ApiService
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone

class EstimatedArrivalInteractor(private val apiService: ApiService,
                                 private val  tripAnalyticsManager: TripAnalyticsManager) {

    /**
     * Errors from the remote call pass through to the subscriber unchanged; only a successful
     * response is wrapped.
     */
    fun getEta(trip: Trip,
               currentLocation: Location,
               deliveryEndPoint: PointOfInterest,
               tripStatus: TripStatus,
               deliveryTaskId: String? = null): Single<EstimatedArrivalTime> {
        return eta(trip, currentLocation, deliveryEndPoint, tripStatus, deliveryTaskId)
            .map {
                EstimatedArrivalTime(estimatedArrivalTimeResponse = it,
                    validationSource = EstimatedArrivalTimeValidationSource.REMOTE)
            }
    }

    private fun eta(trip: Trip,
                    currentLocation: Location,
                    destinationLocation: PointOfInterest,
                    tripStatus: TripStatus,
                    deliveryTaskId: String? = null): Single<EstimatedArrivalTimeResponse> {
        // The request is built right away, when getEta is called, not when the returned Single is
        // subscribed; a Single subscribed later still carries the earlier time and location.
        val estimatedArrivalTimeRequest = getEstimatedArrivalTimeRequest(
            trip,
            currentLocation,
            tripStatus,
            deliveryTaskId,
            destinationLocation
        )
        return getEstimatedTimeFromRemote(estimatedArrivalTimeRequest)
    }

    private fun getEstimatedArrivalTimeRequest(trip: Trip,
                                               currentLocation: Location,
                                               tripStatus: TripStatus,
                                               deliveryTaskId: String?,
                                               destinationLocation: PointOfInterest): EstimatedArrivalTimeRequest {
        // Accuracy is cut to whole metres by toInt, so 12.8 becomes 12. The time zone is the
        // default zone's display name, a readable name rather than a zone ID.
        val currentLocationPOI = PointOfInterest(
                latitude = currentLocation.latitude,
                longitude = currentLocation.longitude,
                timeZone = TimeZone.getDefault().displayName,
                accuracy = currentLocation.accuracy.toInt()
        )

        // Unlike the driver's point, the start point is built without an accuracy value.
        val deliveryStartPoint = PointOfInterest(
                latitude = trip.deliveryStartPoint.latitude.toDouble(),
                longitude = trip.deliveryStartPoint.longitude.toDouble(),
                timeZone = TimeZone.getDefault().displayName,
        )

        // The task id goes to the server only with ARRIVED_AT_DROPOFF; for any other status it is
        // sent as null, even when the caller passed one.
        var deliveryTaskIDRequest = deliveryTaskId
        if (tripStatus != TripStatus.ARRIVED_AT_DROPOFF){
            deliveryTaskIDRequest = null
        }
        // action is the enum constant's name, so renaming a TripStatus constant changes what the
        // server receives. currentTimeAtLocation is the device clock in epoch milliseconds when
        // the request is built.
        return EstimatedArrivalTimeRequest(
            action = tripStatus.name,
            tripId = trip.tripId,
            tripStartDateTime = trip.tripStartDateTime.toLong(),
            tripEndDateTime = trip.tripEndDateTime,
            currentTimeAtLocation = Calendar.getInstance().timeInMillis,
            driverLocation = currentLocationPOI,
            deliveryEndPoint = destinationLocation,
            deliveryStartPoint = deliveryStartPoint,
            deliveryTaskId = deliveryTaskIDRequest
        )
    }

    /**
     * doOnSubscribe logs the request before it goes out; afterwards, the success hook or the error
     * hook logs the outcome, at most one of them per subscription. The error log gets only the
     * throwable's message, which may be null.
     */
    private fun getEstimatedTimeFromRemote(estimatedArrivalTimeRequest: EstimatedArrivalTimeRequest): Single<EstimatedArrivalTimeResponse> {
        return apiService.getEta(estimatedArrivalTimeRequest)
            .doOnSubscribe { tripAnalyticsManager.logEstimatedArrivalTimeRequested(estimatedArrivalTimeRequest) }
            .doOnSuccess { tripAnalyticsManager.logEstimatedArrivalTimeResult(estimatedArrivalTimeRequest, it) }
            .doOnError { tripAnalyticsManager.logEstimatedArrivalError(estimatedArrivalTimeRequest, it.message) }
    }
}
