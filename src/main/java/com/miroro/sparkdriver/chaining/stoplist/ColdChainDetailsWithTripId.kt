package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * Pair combiner for cold chain details and tripId
 *
 * @param tripAndStopList Trip and stoplist pair
 */
internal class ColdChainDetailsWithTripId(private val tripAndStopList: Pair<ChainTrip, List<Stop>>) :
    (List<ColdChainExpiryDetail>) -> Pair<List<ColdChainExpiryDetail>, String> {

    /**
     * Takes only the trip ID from the stored pair, ignoring its stop list; the detail list passes
     * through unchanged, even when empty.
     */
    override fun invoke(coldChainExpiryDetailList: List<ColdChainExpiryDetail>) =
        Pair(coldChainExpiryDetailList, tripAndStopList.first.tripId)
}
