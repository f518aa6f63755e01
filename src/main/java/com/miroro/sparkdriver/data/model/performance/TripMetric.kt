package com.miroro.sparkdriver.data.model.performance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The driver's trip count metric shown above the performance metrics.
 */
@Parcelize
data class TripMetric(
    val name: String,
    val title: String,
    val description: String,
    val valueDetails: ValueDetails
) : Parcelable
