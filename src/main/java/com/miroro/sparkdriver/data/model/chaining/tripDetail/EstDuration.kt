package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.io.Serializable

/**
 * An estimated duration (seconds) as the trip services send it. Serializable, as the trip metadata
 * holding it is.
 */
data class EstDuration(
    val value: Double = 0.0,
    val unit: UnitDuration = UnitDuration.NONE
) : Serializable
