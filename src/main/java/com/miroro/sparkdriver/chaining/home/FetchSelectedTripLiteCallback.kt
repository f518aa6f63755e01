/*
 * Forwards each fetched ChainTripLite unchanged to the onComplete callback given at construction.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

internal class FetchSelectedTripLiteCallback(private val onComplete: (ChainTripLite) -> Unit) :
    (ChainTripLite) -> Unit {
    override fun invoke(tripLite: ChainTripLite) {
        onComplete.invoke(tripLite)
    }
}
