package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * A postal address of a stop.
 */
data class Address(
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val countryCode: String? = null
) : Serializable
