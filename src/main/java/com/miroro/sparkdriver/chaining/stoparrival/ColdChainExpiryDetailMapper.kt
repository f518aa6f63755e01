/*
 * Indexes cold chain expiry details by task id for lookup; if two details share a task id, the
 * later one in the list wins.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail

internal object ColdChainExpiryDetailMapper :
    (List<ColdChainExpiryDetail>) -> Map<String, ColdChainExpiryDetail> {
    override fun invoke(original: List<ColdChainExpiryDetail>): Map<String, ColdChainExpiryDetail> {
        return original.associateBy { it.taskId }
    }
}
