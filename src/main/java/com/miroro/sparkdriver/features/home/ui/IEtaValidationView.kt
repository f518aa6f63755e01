package com.miroro.sparkdriver.features.home.ui

import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A screen that tells the driver a trip can't start because its ETA validation failed.
 */
interface IEtaValidationView {
    fun showEtaValidationErrorBottomSheet(trip: Trip)
    fun showChainingEtaValidationErrorBottomSheet()
}
