/*
 * Turns a busy-hours response into a single UI model. Each day is mapped to a BusyHoursUIModel
 * with one bar model per hourly slot, and the days are collected into a list. That list is wrapped
 * with the response's colors, and then two summary values are computed by extension functions.
 * Null colors or day legends become empty lists. Bars are labelled on every third slot, and they
 * are highlighted or greyed by comparing each slot's start with the current hour, which comes from
 * the date wrapper only when the day is today.
 */
package com.miroro.sparkdriver.features.offerForecast

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHour
import com.miroro.sparkdriver.data.model.availability.busyHour.Color
import com.miroro.sparkdriver.data.model.availability.busyHour.DriverBusyHoursResponse
import com.miroro.sparkdriver.extensions.formatTimeToAOrP
import com.miroro.sparkdriver.extensions.formatTimeToHoursOnly
import com.miroro.sparkdriver.extensions.getDayLegendCount
import com.miroro.sparkdriver.extensions.getMaxDayLegendDsRatio
import com.miroro.sparkdriver.features.offerForecast.model.BusyHoursUIModel
import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel
import com.miroro.sparkdriver.features.offerForecast.model.HourlyDSRatioUIModel
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.Locale

class OfferForecastUiMapper(
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val resourceWrapper: ResourceWrapper
) {

    /**
     * An empty busyHours list still emits, because toList yields an empty list and the model is
     * built with no days.
     */
    fun getUIModel(driverBusyHoursResponse: DriverBusyHoursResponse): Single<DriverBusyHoursUIModel> {
        return Observable.fromIterable(driverBusyHoursResponse.busyHours)
            .map { busyHour -> modifyOrderVolumeInfoForUI(busyHour) }
            .toList()
            .map { busyHoursResponse ->
                DriverBusyHoursUIModel(
                    getColorsArray(driverBusyHoursResponse),
                    ArrayList(busyHoursResponse)
                )
            }
            .map { driverBusyHoursUIModel ->
                driverBusyHoursUIModel.maxDayLegendDsRatio = driverBusyHoursUIModel.getMaxDayLegendDsRatio()
                driverBusyHoursUIModel.dayLegendsCount = driverBusyHoursUIModel.getDayLegendCount()
                return@map driverBusyHoursUIModel
            }
    }

    private fun getColorsArray(driverBusyHoursResponse: DriverBusyHoursResponse): ArrayList<Color> =
        driverBusyHoursResponse.colors ?: ArrayList()

    private fun modifyOrderVolumeInfoForUI(busyHour: BusyHour): BusyHoursUIModel {
        val estimatedSlotRatios = arrayListOf<HourlyDSRatioUIModel>()
        // When this returns null, the let block below is skipped, so no bar on that day is
        // highlighted or greyed.
        val currentTime = dateUtilsWrapper.checkIfTodayThenReturnHrOfTheDay(busyHour.date)
        busyHour.hourlyDSRatio.forEachIndexed { index, estimatedSlotRatio ->
            val hourlyDSRatioUIModel = HourlyDSRatioUIModel(position = index, dsRatio = estimatedSlotRatio.dsRatio)
            // Only positions 0, 3, 6 and so on get a label, so 24 slots produce 8 labels; the
            // label is the hours-only text followed by the A/P text.
            if (hourlyDSRatioUIModel.position % 3 == 0) {
                hourlyDSRatioUIModel.textForBarTimeStamp = DateUtils.geLocalTimeForHour(estimatedSlotRatio.slotStartTime).formatTimeToHoursOnly() + DateUtils.geLocalTimeForHour(
                    estimatedSlotRatio.slotStartTime
                ).formatTimeToAOrP()
            }
            currentTime?.let { currTime ->
                when {
                    // With currTime 14, the slot starting at 14 is highlighted, slots starting at
                    // 0 to 13 are greyed, and later slots keep the defaults.
                    currTime == estimatedSlotRatio.slotStartTime -> {
                        hourlyDSRatioUIModel.highlightBar = true
                    }
                    currTime > estimatedSlotRatio.slotStartTime -> {
                        hourlyDSRatioUIModel.greyOutBarBackground = true
                    }
                }
            }
            estimatedSlotRatios.add(hourlyDSRatioUIModel)
        }
        return BusyHoursUIModel(busyHour.date, getFormattedDate(busyHour.date), estimatedSlotRatios, busyHour.dayLegends ?: ArrayList())
    }

    private fun getFormattedDate(epochMillis: Long): String {
        val dayOfMonth = DateUtils.getDayOfMonth(epochMillis)
        // The month and day names have their first character uppercased with Locale.ROOT, and they
        // fill the format string in the order day name, month name, day of month.
        val monthName: String = DateUtils.getMonthName(epochMillis).let { month ->
            month.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
        }
        val dayName: String = DateUtils.getDayNameFromDate(epochMillis).let { day ->
            day.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
        }
        return resourceWrapper.getString(R.string.busy_time_date_format, dayName, monthName, dayOfMonth)
    }
}
