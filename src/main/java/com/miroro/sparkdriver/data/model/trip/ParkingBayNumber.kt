package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

/**
 * A parking bay the driver can pick at the store: its id and the spot number shown.
 */
data class ParkingBayNumber(
    val id: String,
    val spotNumber: String
) : Serializable
