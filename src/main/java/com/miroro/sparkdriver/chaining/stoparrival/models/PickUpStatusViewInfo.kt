package com.miroro.sparkdriver.chaining.stoparrival.models

import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus

/**
 * The curbside pick-up status view: whether it and its reload button show, the status and when it
 * was last updated.
 */
data class PickUpStatusViewInfo(
    val shouldShowPickUpStatusView: Boolean,
    val shouldShowPickUpStatusViewReloadButton: Boolean,
    val chainingTripPickReadyStatus: ChainingTripPickReadyStatus,
    val lastTimeUpdatedForPickUpStatusView: Long
)
