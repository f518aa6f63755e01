/*
 * Parcelable aggregate of driver info, a trip metric and two nullable metric lists; @Parcelize
 * requires every property type to be parcelable.
 */
package com.miroro.sparkdriver.data.model.performance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverPerformance(
    val driver: DriverInfo,
    val metrics: List<PerformanceMetric>?,
    val tripMetric: TripMetric,
    val shoppersMetrics: List<PerformanceMetric>?,
    val summaryV2ZoneEnabled: Boolean = false
) : Parcelable
