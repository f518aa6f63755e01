/*
 * Splits an offer into a required total and optional delivery, tip and extra amounts.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.io.Serializable

data class OfferPrice(
    val totalPrice: PriceDetail,
    val deliveryPrice: PriceDetail? = null,
    val tip: PriceDetail? = null,
    val extra: PriceDetail? = null
) : Serializable
