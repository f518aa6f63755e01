package com.miroro.sparkdriver.data.model.notification.chaining

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an amended chained trip now pays and covers against what it did before, as a trip
 * notification carries it (distance in miles, duration in seconds).
 */
@Parcelize
data class TripSummary(
    val offerPrice: Double? = null,
    val stopCount: Int? = null,
    val estDistance: Double? = null,
    val estDuration: Double? = null,
    val oldOfferPrice: Double? = null,
    val oldStopCount: Int? = null,
    val oldEstDistance: Double? = null,
    val oldEstDuration: Double? = null
) : Parcelable
