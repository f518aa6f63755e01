/*
 * Wraps a single parked-spot id string, so two requests are equal when their ids match.
 */
package com.miroro.sparkdriver.data.model.trip

data class ParkingBaySubmitRequest(
    val parkedSpotId: String
)
