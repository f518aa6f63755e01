/*
 * Completes the trip identified by the given trip id.
 */
package com.miroro.sparkdriver.features.trips.completeTrip

interface ICompleteTripView {
    fun completeTrip(tripId: String)
}
