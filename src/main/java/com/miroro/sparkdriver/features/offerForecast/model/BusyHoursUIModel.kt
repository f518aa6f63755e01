package com.miroro.sparkdriver.features.offerForecast.model

import com.miroro.sparkdriver.data.model.availability.busyHour.DayLegend

/**
 * One day of the offer forecast: its epoch date, the date as shown, its hourly bars and its legends.
 */
data class BusyHoursUIModel(
    val date: Long,
    val formattedDate: String,
    val hourlyDSRatioUiModel: ArrayList<HourlyDSRatioUIModel>,
    val dayLegends: ArrayList<DayLegend>?
)
