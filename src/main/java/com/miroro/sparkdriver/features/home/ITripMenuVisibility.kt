package com.miroro.sparkdriver.features.home

/**
 * A screen whose menu holds the trips entry.
 */
interface ITripMenuVisibility {
    fun showTripsMenuVisibility()
}
