/*
 * Pairs a trip id with its pick-ready status and pick timestamp.
 */
package com.miroro.sparkdriver.data.model.trip

data class TripPickupReadyStatusResponse(
    val tripId: String,
    val tripPickReadyStatus: TripPickReadyStatus,
    val pickTimeStamp: Long
)
