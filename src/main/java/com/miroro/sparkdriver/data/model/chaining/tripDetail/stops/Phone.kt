package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * The phone number of a stop's place.
 */
data class Phone(
    val number: String
) : Serializable
