package com.miroro.sparkdriver.data.model

import com.miroro.sparkdriver.data.model.trip.TripLite

/**
 * The driver's trips in their light form.
 */
data class TripLiteResponse(
    val trips: List<TripLite> = emptyList()
)
