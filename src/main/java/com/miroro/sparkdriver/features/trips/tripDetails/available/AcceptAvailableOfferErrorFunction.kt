/*
 * Adapts the presenter's onAcceptOfferError into a Throwable callback; a non-presenter receiver
 * fails the cast.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import kotlin.jvm.functions.Function1

private class AcceptAvailableOfferErrorFunction(private val receiver: Any) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = (receiver as TripDetailsAvailablePresenter).onAcceptOfferError(p1)
}
