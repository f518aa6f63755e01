/*
 * Pairs a list of Trip items with optional availability text, null by default.
 */
package com.miroro.sparkdriver.data.model.trip

data class HomeTripResponse(val trips: List<Trip>, val todaysAvailabilityText: String? = null)
