/*
 * A flatMap step used by handleDynamicGeofence. Given the driver's last location, it asks the
 * geofence interactor to validate arrival at the access point coordinates with origin
 * VALIDATE_HOME. It pairs the input location with the result so both reach the success handler.
 */
package com.miroro.sparkdriver.chaining.dropoff

import android.location.Location
import com.miroro.sparkdriver.data.model.chaining.frauddetection.Origin
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import io.reactivex.SingleSource

class HandleDynamicGeofenceStep(
        private val presenter: ActivityChecklistPresenter,
        private val currentStop: Stop,
        private val tripId: String,
        private val stopId: String,
        private val atHomeMaxRetryCount: Int
) : (Location) -> SingleSource<out Pair<Location, EstimatedArrivalTime>> {

    override fun invoke(location: Location): SingleSource<out Pair<Location, EstimatedArrivalTime>> {
        return presenter.geofenceDetectionInteractor.validateDriverArrival(
                currentStop.accessPoint.latLong,
                tripId, stopId,
                atHomeMaxRetryCount, location, Origin.VALIDATE_HOME
        ).map { location to it }
    }
}
