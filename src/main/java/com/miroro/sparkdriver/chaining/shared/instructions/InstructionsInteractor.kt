/*
 * Passes the current stop from the stop repository straight to the instructions presenter, with no
 * mapping or error handling added.
 */
package com.miroro.sparkdriver.chaining.shared.instructions

import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

import io.reactivex.Single

class InstructionsInteractor(private val stopRepository: StopRepository) {

    fun getCurrentStop(): Single<Stop> {
        return stopRepository.getCurrentStop()
    }
}
