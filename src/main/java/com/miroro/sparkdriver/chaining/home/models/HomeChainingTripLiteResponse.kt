/*
 * Wraps the home trip list with optional availability text.
 */
package com.miroro.sparkdriver.chaining.home.models

import android.text.TextUtils
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

data class HomeChainingTripLiteResponse(
    val trips: List<ChainTripLite>,
    val availabilityText: String? = null
) {
    /**
     * True unless availabilityText is null or empty; text made only of spaces still counts as
     * available.
     */
    fun hasAvailabilityToday(): Boolean {
        return !TextUtils.isEmpty(availabilityText)
    }
}
