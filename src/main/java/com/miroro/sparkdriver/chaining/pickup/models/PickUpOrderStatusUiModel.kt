/*
 * Pairs a trip pick-ready status with the text displayed for it.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus

data class PickUpOrderStatusUiModel(
    val status: TripPickReadyStatus,
    val orderStatusText: String
)
