/*
 * Finds the stop's cold chain expiry detail by the first task id of its first activity, or null
 * when the map has no entry for it.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

internal class ColdChainExpiryDetailLookup(private val stop: Stop) :
    (Map<String, ColdChainExpiryDetail>) -> ColdChainExpiryDetail? {
    override fun invoke(detailMap: Map<String, ColdChainExpiryDetail>): ColdChainExpiryDetail? {
        // Both first() calls throw NoSuchElementException on an empty list, so the stop needs at
        // least one activity with at least one task id.
        return detailMap[stop.activities.first().taskIds.first()]
    }
}
