package com.miroro.sparkdriver.data.model.earning

import com.miroro.sparkdriver.data.model.trip.Trip
import java.io.Serializable

/**
 * An earning screen's trip with the currency its amounts are in.
 */
data class TripAndCurrency(
    val trip: Trip,
    val currency: String
) : Serializable
