/*
 * Wraps a list of TripLite items with optional availability text.
 */
package com.miroro.sparkdriver.data.model.trip

import android.text.TextUtils

data class HomeTripLiteResponse(
    val trips: List<TripLite>,
    val availabilityText: String? = null
) {
    /**
     * True only when availabilityText is neither null nor empty.
     */
    fun hasAvailabilityToday() = !TextUtils.isEmpty(availabilityText)
}
