package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * A parking spot at a store stop.
 */
data class Spot(
    val id: String? = null,
    val spotNo: String? = null
) : Serializable
