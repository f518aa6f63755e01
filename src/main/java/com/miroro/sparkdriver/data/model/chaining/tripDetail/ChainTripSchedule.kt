/*
 * Holds only whether a full chained trip is scheduled ASAP.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.io.Serializable

data class ChainTripSchedule(
    val isASAP: Boolean
) : Serializable
