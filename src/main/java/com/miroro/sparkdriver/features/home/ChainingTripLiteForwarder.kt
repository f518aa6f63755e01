/*
 * Forwards each chaining trip-lite response unchanged to the wrapped callback, so the lambda can
 * be passed as a named class.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse

class ChainingTripLiteForwarder(
    private val onTripLiteFetched: (HomeChainingTripLiteResponse) -> Unit
) : (HomeChainingTripLiteResponse) -> Unit {

    override fun invoke(response: HomeChainingTripLiteResponse) {
        onTripLiteFetched(response)
    }
}
