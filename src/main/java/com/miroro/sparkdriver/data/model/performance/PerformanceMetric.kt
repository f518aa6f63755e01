/*
 * One parcelable metric with display text, a position kept as a string, value details and a
 * nullable zone.
 */
package com.miroro.sparkdriver.data.model.performance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PerformanceMetric(
    val name: String,
    val title: String,
    val description: String,
    val position: String,
    val valueDetails: ValueDetails,
    val performanceZone: PerformanceZoneType?
) : Parcelable
