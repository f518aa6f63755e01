/*
 * Combines a trip and its stop list into one Pair, usable as the combiner function when two
 * sources are zipped.
 */
package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * Pair combiner for ChainTrip and StopList
 */
internal object LoadDataCombiner : (ChainTrip, List<Stop>) -> Pair<ChainTrip, List<Stop>> {

    override fun invoke(trip: ChainTrip, stopList: List<Stop>) =
        Pair(trip, stopList)
}
