/*
 * Request naming a trip, an optional stop and origin, and a location. Gson sends latLong under the
 * key location.
 */
package com.miroro.sparkdriver.data.model.chaining.frauddetection

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong

data class FraudDetectionRequest (
    val tripId: String,
    val stopId: String? = null,
    @SerializedName("location")
    val latLong: LatLong,
    val origin: Origin? = null
)
