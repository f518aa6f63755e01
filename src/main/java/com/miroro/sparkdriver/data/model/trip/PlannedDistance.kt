/*
 * Pairs a numeric distance with two required unit strings, uom and displayUom.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class PlannedDistance(
    val value: Double,
    val uom: String,
    val displayUom: String
) : Serializable
