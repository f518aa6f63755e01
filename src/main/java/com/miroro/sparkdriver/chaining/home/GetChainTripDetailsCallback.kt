/*
 * Passes each ChainTrip it receives straight through to the onChainTripFetched lambda supplied at
 * construction.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

internal class GetChainTripDetailsCallback(
        private val onChainTripFetched: (ChainTrip) -> Unit): (ChainTrip) -> Unit {

    override fun invoke(chainTripData: ChainTrip) {
        onChainTripFetched.invoke(chainTripData)
    }

}
