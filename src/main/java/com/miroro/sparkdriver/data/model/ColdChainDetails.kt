/*
 * Groups a trip's cold-chain expiry entries under its trip identifier.
 */
package com.miroro.sparkdriver.data.model

data class ColdChainDetails(
    var tripId: String,
    var coldChainExpiryDetails: List<ColdChainExpiryDetail>,
)
