package com.miroro.sparkdriver.features.offerForecast.model

import com.miroro.sparkdriver.data.model.availability.busyHour.Color

/**
 * The offer forecast of all days, with the legend colours and the values every day's chart is
 * drawn against (the largest legend ratio and the legend count), set once the days are mapped.
 */
data class DriverBusyHoursUIModel(
    val colors: ArrayList<Color>,
    val busyHoursUIModel: ArrayList<BusyHoursUIModel>
) {
    constructor(busyHoursUIModel: ArrayList<BusyHoursUIModel>) : this(arrayListOf(), busyHoursUIModel)

    var maxDayLegendDsRatio: Float = 1F
    var dayLegendsCount: Int = 0
}
