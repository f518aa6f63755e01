/*
 * A singleton function object that takes a Stop; its body is empty.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

object OnCompleteActionStep : (Stop) -> Unit {

    override fun invoke(stop: Stop) {
    }
}
