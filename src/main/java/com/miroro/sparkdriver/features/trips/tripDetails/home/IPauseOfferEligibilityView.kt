package com.miroro.sparkdriver.features.trips.tripDetails.home

/**
 * A screen that offers the driver to pause new offers instead of cancelling a trip.
 */
interface IPauseOfferEligibilityView {
    fun showPauseOfferBottomSheet()
}
