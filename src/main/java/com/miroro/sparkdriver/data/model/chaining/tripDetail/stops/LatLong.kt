package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A point as the trip services send it; 0.0, 0.0 stands for no position.
 */
@Parcelize
data class LatLong(
    val lat: Double = 0.0,
    val lng: Double = 0.0
) : Parcelable, Serializable
