package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.io.Serializable

/**
 * An amount of money and its currency as the trip services send it.
 */
data class PriceDetail(
    val value: Double = 0.0,
    val unit: PriceUnit = PriceUnit.NONE
) : Serializable
