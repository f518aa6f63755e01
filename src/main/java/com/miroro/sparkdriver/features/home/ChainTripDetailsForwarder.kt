/*
 * Wraps a ChainTrip callback in a named class and passes every trip it receives to that callback
 * unchanged.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

class ChainTripDetailsForwarder(
    private val onChainTripFetched: (ChainTrip) -> Unit
) : (ChainTrip) -> Unit {
    override fun invoke(trip: ChainTrip) {
        onChainTripFetched(trip)
    }
}
