/*
 * Forwards each fetched ChainTripDetailLite to the presenter's handleChainTripDetailsSuccess; the
 * untyped receiver is cast on every call, so a non-presenter receiver fails there.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import kotlin.jvm.functions.Function1

private class HandleChainTripDetailsSuccessFunction(private val receiver: Any) : Function1<ChainTripDetailLite, Unit> {
    override fun invoke(p1: ChainTripDetailLite) = (receiver as TripDetailsAvailablePresenter).handleChainTripDetailsSuccess(p1)
}
