/*
 * Passes a non-null Trip on to callback; a null trip is dropped silently.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.trip.Trip

class TripDetailsForwarder(
    private val callback: (Trip) -> Unit
) : (Trip?) -> Unit {
    override fun invoke(trip: Trip?) {
        trip?.let {
            callback(it)
        }
    }
}
