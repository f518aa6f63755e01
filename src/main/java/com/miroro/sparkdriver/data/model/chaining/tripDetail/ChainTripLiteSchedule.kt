/*
 * Carries a trip summary's ASAP flag and its pick-up time.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import java.io.Serializable

data class ChainTripLiteSchedule(
    val isASAP: Boolean,
    val pickUpTime: Long
) : Serializable
