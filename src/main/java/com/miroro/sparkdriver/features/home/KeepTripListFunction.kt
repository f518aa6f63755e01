/*
 * Returns the trip list unchanged and ignores the ChainTrip argument tripId: a combiner that keeps
 * only the list.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

object KeepTripListFunction : (List<ChainTripLite>, ChainTrip) -> List<ChainTripLite> {
    override fun invoke(
        tripList: List<ChainTripLite>,
        tripId: ChainTrip
    ): List<ChainTripLite> {
        return tripList
    }
}
