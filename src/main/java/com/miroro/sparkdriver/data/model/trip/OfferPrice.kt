/*
 * Groups four nullable Price amounts for an offer: offered, pre-tip, estimated payout and extra.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class OfferPrice(
    val priceOffered: Price?,
    val preTipAmount: Price?,
    val estimatedPayout: Price?,
    val displayExtra: Price?
) : Serializable
