package com.miroro.sparkdriver.data.model.chaining

import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus

/**
 * The pick status of the orders of one chained trip stop.
 */
data class PickupReadyStatusResponse(
    val pickReadyStatus: ChainingTripPickReadyStatus
)
