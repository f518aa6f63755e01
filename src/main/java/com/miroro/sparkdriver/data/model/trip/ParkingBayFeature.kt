/*
 * Two flags, both false by default; only the return-arrival flag can be changed later.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class ParkingBayFeature(
    val enableAtPickupArrival: Boolean = false,
    var enableAtReturnArrival: Boolean = false
) : Serializable
