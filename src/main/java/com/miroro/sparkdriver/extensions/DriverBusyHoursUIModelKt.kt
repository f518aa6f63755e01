/*
 * Summarises day legends across all busy-hour entries; null legend lists contribute nothing.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel

fun DriverBusyHoursUIModel.getDayLegendCount(): Int {
    return busyHoursUIModel
        .flatMap { it.dayLegends.orEmpty() }
        .count()
}

/**
 * Returns 1F when no entry has any legend.
 */
fun DriverBusyHoursUIModel.getMaxDayLegendDsRatio(): Float {
    return busyHoursUIModel
        .flatMap { it.dayLegends.orEmpty() }
        .maxOfOrNull { it.dsRatio } ?: 1F
}
