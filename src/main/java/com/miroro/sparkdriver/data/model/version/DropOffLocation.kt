/*
 * Pairs a latitude and longitude with a text description, as one Serializable value.
 */
package com.miroro.sparkdriver.data.model.version

import java.io.Serializable

data class DropOffLocation(
    val latitude: Double,
    val longitude: Double,
    val description: String
) : Serializable
