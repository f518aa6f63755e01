/*
 * Forwards each HomeTripLiteResponse unchanged to the wrapped callback, as a named function class.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse

class TripLiteForwarder(
    private val onTripLiteFetched: (HomeTripLiteResponse) -> Unit
) : (HomeTripLiteResponse) -> Unit {

    override fun invoke(response: HomeTripLiteResponse) {
        onTripLiteFetched(response)
    }
}
