/*
 * Decides whether the driver has reached a stop by asking the fraud-detection repository, and when
 * that keeps failing, by measuring the straight-line distance on the device. validateDriverArrival
 * reports the request, any error and the final result to the analytics manager. It tags the
 * outcome as REMOTE or LOCAL and wraps it in an EstimatedArrivalTime. The request event fires as
 * soon as the method is called, but the repository is only contacted once the returned Single is
 * subscribed.
 */
package com.miroro.sparkdriver.features

import android.location.Location
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository
import com.miroro.sparkdriver.data.model.chaining.frauddetection.Origin
import com.miroro.sparkdriver.data.model.chaining.frauddetection.TransitInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.mapper.toLatLong
import io.reactivex.Single

class GeofenceDetectionInteractor(
    private val fraudDetectionRepository: FraudDetectionRepository,
    private val fraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager
) {

    fun validateDriverArrival(
        stopAccessPointLatLng: LatLong, tripId: String, stopId: String,
        fraudMaxRetryCount: Int, driverLocation: Location, origin: Origin
    ): Single<EstimatedArrivalTime> {
        fraudDetectionAnalyticsManager.validateGeoLocationRequested(
            tripId, stopId, fraudMaxRetryCount, driverLocation, origin
        )
        // retry(3) resubscribes up to three more times, so the repository can be called four times
        // before onErrorReturn swaps in the local check. The error analytics event therefore fires
        // once, carrying only the last error.
        return fraudDetectionRepository
            .validateGeoLocation(tripId, stopId, driverLocation.toLatLong(), origin)
            .retry(3)
            .map { transitInfo: TransitInfo -> transitInfo to EstimatedArrivalTimeValidationSource.REMOTE }
            .onErrorReturn { error: Throwable ->
                fraudDetectionAnalyticsManager.validateGeoLocationError(
                    tripId, stopId, fraudMaxRetryCount, driverLocation, error
                )
                // A local result carries only a status and a description, so the response built
                // below gets whatever values TransitInfo supplies by default for deltaTime,
                // deltaDistance and geofenceRadius.
                validateEtaManually(driverLocation.toLatLong(), stopAccessPointLatLng) to EstimatedArrivalTimeValidationSource.LOCAL
            }
            .map { (transitInfo, validationSource) ->
                EstimatedArrivalTime(
                    EstimatedArrivalTimeResponse(
                        transitInfo.transitStatus,
                        transitInfo.deltaTime,
                        transitInfo.description,
                        transitInfo.deltaDistance,
                        transitInfo.geofenceRadius
                    ), validationSource
                )
            }
            .doOnSuccess { result: EstimatedArrivalTime ->
                fraudDetectionAnalyticsManager.validateGeoLocationResult(
                    tripId, stopId, fraudMaxRetryCount, driverLocation, result
                )
            }
    }

    private fun validateEtaManually(origin: LatLong, destination: LatLong): TransitInfo {
        // Coordinates of exactly 0.0, 0.0 are treated as having no usable fix and are reported as
        // ERROR_MANUAL_CALCULATION instead of a distance.
        return if (origin.lat == 0.0 && origin.lng == 0.0) {
            TransitInfo(TransitStatus.ERROR_MANUAL_CALCULATION)
        } else {
            var distance = FloatArray(3)
            // distanceBetween writes the distance in meters into element 0. For example, 180 m
            // gives AT_LOCATION, while 251 m gives AWAY_FROM_LOCATION.
            Location.distanceBetween(
                origin.lat, origin.lng, destination.lat, destination.lng, distance
            )
            if (distance[0] <= 250) { // within 250 meters counts as at the location
                TransitInfo(
                    transitStatus = TransitStatus.AT_LOCATION,
                    description = "localTransitStatus"
                )
            } else {
                TransitInfo(
                    transitStatus = TransitStatus.AWAY_FROM_LOCATION,
                    description = "localTransitStatus"
                )
            }
        }
    }
}
