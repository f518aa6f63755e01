package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.io.Serializable

/**
 * An estimated distance as the trip services send it. Serializable, as the trip metadata holding it is.
 */
data class EstDistance(
    val value: Double = 0.0,
    val unit: UnitDistance = UnitDistance.NONE
) : Serializable
