package com.miroro.sparkdriver.chaining.home

/**
 * A screen that starts and stops the location tracking of a chaining trip.
 */
interface IChainingTrackingView {

    fun startChainingTripTracking()

    fun stopChainingTripTracking()
}
