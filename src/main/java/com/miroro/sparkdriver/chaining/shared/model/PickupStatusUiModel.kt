package com.miroro.sparkdriver.chaining.shared.model

import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus

/**
 * The store's pick-ready status of the orders, and when it was last updated, for the pick status view.
 */
data class PickupStatusUiModel(
    val lastUpdatedTimeStamp: Long,
    val status: ChainingTripPickReadyStatus
)
