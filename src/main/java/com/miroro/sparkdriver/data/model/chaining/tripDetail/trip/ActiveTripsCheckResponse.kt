/*
 * Single-flag response reporting whether active trips exist, read from activeTripsExists.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.trip

data class ActiveTripsCheckResponse(
    val activeTripsExists: Boolean
)
