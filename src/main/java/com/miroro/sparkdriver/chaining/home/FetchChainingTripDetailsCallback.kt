/*
 * Adapts a ChainTrip consumer into a function object, forwarding each fetched trip unchanged to
 * the supplied onChainTripFetched callback.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

internal class FetchChainingTripDetailsCallback(private val onChainTripFetched: (ChainTrip) -> Unit) :
    (ChainTrip) -> Unit {
    override fun invoke(chainTrip: ChainTrip) {
        onChainTripFetched.invoke(chainTrip)
    }
}
