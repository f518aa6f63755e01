/*
 * Groups five nullable Price parts of a payout, so any of them may be missing; Price is
 * Serializable too, so the whole object can be serialized.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class PayoutDetail(
    val basePrice: com.miroro.sparkdriver.data.model.trip.Price?,
    val extra: com.miroro.sparkdriver.data.model.trip.Price?,
    val tipAmount: com.miroro.sparkdriver.data.model.trip.Price?,
    val totalPayout: com.miroro.sparkdriver.data.model.trip.Price?,
    val tax: com.miroro.sparkdriver.data.model.trip.Price?
) : Serializable
