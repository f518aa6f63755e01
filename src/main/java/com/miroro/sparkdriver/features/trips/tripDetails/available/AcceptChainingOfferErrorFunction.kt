/*
 * Adapts the presenter's onAcceptOfferErrorForChaining into a Throwable callback; a non-presenter
 * receiver fails the cast.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import kotlin.jvm.functions.Function1

private class AcceptChainingOfferErrorFunction(private val receiver: Any) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = (receiver as TripDetailsAvailablePresenter).onAcceptOfferErrorForChaining(p1)
}
