/*
 * Holds the store number, coordinate list and version carried in a location message.
 */
package com.miroro.compassSDK.encoder.model

import com.miroro.compassSDK.models.CoordinateImpl

data class LocationComData(val store: Int,
                           val coordinates: List<CoordinateImpl>,
                           val version: Int)
