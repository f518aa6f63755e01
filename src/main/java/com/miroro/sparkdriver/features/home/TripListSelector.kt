/*
 * Returns whether any trip is in progress, paired with the first started trip or, if none started,
 * the last one. Example: [A, B], neither started, gives (false, B). The list must be non-empty for
 * last().
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.extensions.anyTripInProgress
import com.miroro.sparkdriver.extensions.hasStarted

object TripListSelector : (List<ChainTripLite>) -> Pair<Boolean, ChainTripLite> {
    override fun invoke(tripList: List<ChainTripLite>): Pair<Boolean, ChainTripLite> {
        val isAnyTripInProgress = tripList.anyTripInProgress()
        val nowInProgressTrip = tripList.firstOrNull { it.hasStarted() } ?: tripList.last()
        return Pair(isAnyTripInProgress, nowInProgressTrip)
    }
}
