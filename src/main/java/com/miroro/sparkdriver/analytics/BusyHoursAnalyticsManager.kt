/*
 * Turns busy-hour API responses into nested lists and maps of plain values and records them, along
 * with request and error events, through the injected analytics object. The area-wide response
 * goes through setUpBusyHoursVolumeMap once per date. The driver response goes through
 * mapDriverBusyHour, which descends into busy hours, their hourly ratios and their day legends.
 * Each public method builds one event, attaches its payload under a single key and passes it to
 * track.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHour
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.Color
import com.miroro.sparkdriver.data.model.availability.busyHour.DayLegend
import com.miroro.sparkdriver.data.model.availability.busyHour.DriverBusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.HourlyDSRatio
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.lanletra.anivia.Event as AnalyticsEvent

import java.util.ArrayList
import java.util.Collections

class BusyHoursAnalyticsManager(private val analytics: Analytics) {

    /**
     * Converts ArrayList<Color> -> List<Map<String, Any?>>, which can be recorded by Anivia
     *
     * @param colors
     */
    private fun getColorList(colors: ArrayList<Color>?): List<Map<String, Any?>> =
        colors?.map { color ->
            mapOf(
                "legendType" to color.legendType,
                "color" to color.color
            )
        } ?: emptyList()

    /**
     * Converts ArrayList<DayLegend> -> List<Map<String, Any?>>, which can be recorded by Anivia
     *
     * @param dayLegends
     */
    private fun getDayLegendsList(dayLegends: ArrayList<DayLegend>?): List<Map<String, Any?>> =
        dayLegends?.map { dayLegend ->
            mapOf(
                "legendType" to dayLegend.legendType,
                "dsRatio" to dayLegend.dsRatio
            )
        } ?: emptyList()

    /**
     * Converts ArrayList<BusyHour> -> List<Map<String, Any?>>, which can be recorded by Anivia
     *
     * @param busyHours
     */
    private fun getBusyHourList(busyHours: ArrayList<BusyHour>): List<Map<String, Any?>> {
        // Each busy hour keeps its date and nests its hourly ratios and day legends. A null
        // dayLegends becomes an empty list, but hourlyDSRatio must be non-null.
        val list = ArrayList<Map<String, Any?>>()
        busyHours.forEach { busyHour ->
            list.add(
                mapOf(
                    "date" to busyHour.date,
                    "hourlyDSRatio" to getHourlyDSRatioList(busyHour.hourlyDSRatio),
                    "dayLegends" to getDayLegendsList(busyHour.dayLegends)
                )
            )
        }
        return list
    }

    /**
     * Converts ArrayList<HourlyDSRatio> -> List<Map<String, Any?>>, which can be recorded by Anivia
     *
     * @param hourlyDSRatios
     */
    private fun getHourlyDSRatioList(hourlyDSRatios: ArrayList<HourlyDSRatio>): List<Map<String, Any?>> {
        // Order is preserved, with one map per hourly slot holding its start, end and ratio, each
        // copied unchanged.
        val list = ArrayList<Map<String, Any?>>()
        hourlyDSRatios.forEach { hourlyDSRatio ->
            list.add(
                mapOf(
                    "slotStartTime" to hourlyDSRatio.slotStartTime,
                    "slotEndTime" to hourlyDSRatio.slotEndTime,
                    "dsRatio" to hourlyDSRatio.dsRatio
                )
            )
        }
        return list
    }

    /**
     * Converts DriverBusyHoursResponse -> Map<String, Any?>, which can be recorded by Anivia
     *
     * @param driverBusyHoursResponse
     */
    private fun mapDriverBusyHour(driverBusyHoursResponse: DriverBusyHoursResponse): Map<String, Any?> {
        // A null colors list is recorded as an empty list, so the key is always present. busyHours
        // is passed straight on and must be non-null.
        return mapOf(
            "colors" to getColorList(driverBusyHoursResponse.colors),
            "busyHours" to getBusyHourList(driverBusyHoursResponse.busyHours)
        )
    }

    /**
     * Converts OrderVolumeByDate -> Map<String, Any?>, which can be recorded by Anivia
     *
     * @param orderVolumeByDate
     */
    private fun setUpBusyHoursVolumeMap(orderVolumeByDate: OrderVolumeByDate): Map<String, Any?> {
        // Only the number of volume entries is recorded, not their contents. For example, a date
        // whose volume holds three entries gives orderVolumeCount 3.
        return mapOf(
            "orderVolumeCount" to orderVolumeByDate.volume.size,
            "date" to orderVolumeByDate.date
        )
    }

    /**
     * Only the area-wide response uses busyHours with success; the driver-specific events use the
     * driverBusyHours category.
     */
    private fun buildResponseSuccess(): AnalyticsEvent {
        return analytics.buildEvent("busyHours", "success")
    }

    private fun track(event: AnalyticsEvent) {
        analytics.track(event)
    }

    fun logBusyHourRequest(singleDay: Boolean) {
        analytics.buildEvent("driverBusyHours", "requested").apply {
            // singleDay is wrapped in a one-entry map under data, matching the nesting of the
            // driver result event.
            putValue(Collections.singletonMap("singleDay", singleDay), "data")
        }.run(::track)
    }

    fun logBusyHoursAPIError(exception: Throwable, zone: String?) {
        // The zone is interpolated into the tag, so a null zone appears as the text null.
        analytics.buildErrorEvent(exception, "busyHours", "Error in fetching busy hours for zone: $zone")
            .run(::track)
    }

    fun logBusyHoursResponse(busyHoursResponse: BusyHoursResponse) {
        val volumeList = ArrayList<Map<String, Any?>>()
        // There is one map per date, in response order. An empty orderVolumeByDate still sends the
        // event, with an empty list.
        busyHoursResponse.orderVolumeByDate.forEach { orderVolume ->
            volumeList.add(setUpBusyHoursVolumeMap(orderVolume))
        }

        buildResponseSuccess().apply {
            putValue(volumeList, "busyHours")
        }.run(::track)
    }

    fun logDriverBusyHourResponse(driverBusyHoursResponse: DriverBusyHoursResponse) {
        // This pairs with the requested event from logBusyHourRequest and the error from
        // logDriverBusyHoursAPIError, all under the driverBusyHours category.
        analytics.buildEvent("driverBusyHours", "result").apply {
            putValue(mapDriverBusyHour(driverBusyHoursResponse), "data")
        }.run(::track)
    }

    fun logDriverBusyHoursAPIError(exception: Throwable) {
        analytics.buildErrorEvent(exception, "driverBusyHours", "Error in fetching driver busy hours")
            .run(::track)
    }
}
