/*
 * Groups trips with unconfirmed tips and an estimated total, defaulting to zero and an empty list.
 */
package com.miroro.sparkdriver.data.model.earnings

import com.miroro.sparkdriver.data.model.trip.Trip

import java.io.Serializable

data class UnconfirmedTips(
    val estimatedTotal: Double = 0.00,
    val trips: List<Trip> = mutableListOf()
) : Serializable
