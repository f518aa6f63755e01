/*
 * Loads the current driver's market-wide order volume by hour and reshapes each day's hourly
 * volumes into bar-chart entries, and separately loads the driver's own busy hours. Both paths log
 * success and failure through the analytics manager. For order volume, the driver lookup builds
 * the request, the repository fetches the days, each day is rebuilt by modifyOrderVolumeDataForUI,
 * and the days are collected into a new response. A failure at any step ends the Single and is
 * logged with the current driver's market.
 */
package com.miroro.sparkdriver.features.availability.busyHour

import com.miroro.sparkdriver.analytics.BusyHoursAnalyticsManager
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursBarChartEntry
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursRequest
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.DriverBusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.extensions.formatTimeToAmOrPm
import com.miroro.sparkdriver.extensions.isEqualsTo
import com.miroro.sparkdriver.extensions.isEqualsToZero
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.DateUtils

import io.reactivex.Observable
import com.miroro.sparkdriver.extensions.Single

class BusyHoursInteractor(
    private val busyHoursRepository: BusyHoursRepository,
    private val driverInteractor: DriverInteractor,
    private val busyHoursAnalyticsManager: BusyHoursAnalyticsManager
) {

    fun getBusyHoursOrderVolume(): Single<BusyHoursResponse> {
        return driverInteractor.getDriver()
            .map {
                // A request is built only when the driver has a market. Otherwise this map yields
                // null instead of a request.
                it.market?.let { marketId -> BusyHoursRequest(marketId) }
            }
            .flatMap { requel ->
                busyHoursRepository.getBusyHoursOrderVolume(requel)
            }
            .map(BusyHoursResponse::orderVolumeByDate)
            .flatMapObservable {
                // The day list is split into single items so each date can be rebuilt on its own.
                // toList then gathers them back in order, so an empty list produces a response
                // with no dates.
                Observable.fromIterable(it)
            }
            .map { orderVolume ->
                modifyOrderVolumeDataForUI(orderVolume)
            }
            .toList()
            .map { orderByDateList ->
                BusyHoursResponse(ArrayList(orderByDateList))
            }
            .doOnSuccess { busyHoursResponse ->
               busyHoursAnalyticsManager.logBusyHoursResponse(busyHoursResponse)
            }
            .doOnError {
                // The driver is read again when the error happens, so the logged market is null if
                // no current driver is held.
                busyHoursAnalyticsManager.logBusyHoursAPIError(it, driverInteractor.getCurrentDriver()?.market)
            }
    }

    /**
     * The request is logged on subscribe, so every subscription logs once, even when the call
     * later fails.
     */
    fun getDriverBusyHours(singleDay: Boolean = false): Single<DriverBusyHoursResponse> {
        return busyHoursRepository.getDriverBusyHours(singleDay)
            .doOnSubscribe {
                busyHoursAnalyticsManager.logBusyHourRequest(singleDay)
            }
            .doOnSuccess {
                busyHoursAnalyticsManager.logDriverBusyHourResponse(it)
            }
            .doOnError {
                busyHoursAnalyticsManager.logDriverBusyHoursAPIError(it)
            }
    }

    // Builds chart entries: every third bar gets a time label, the current hour of today is highlighted
    private fun modifyOrderVolumeDataForUI(orderVolume: OrderVolumeByDate): OrderVolumeByDate {
        // Entry indexes follow the order of the slots in the volume list, not their slotStart
        // hours.
        val entries = arrayListOf<BusyHoursBarChartEntry>()
        // This is null unless the date is today, so bars for any other day are never highlighted.
        val hourOfTheDay = DateUtils.checkIfTodayThenReturnHrOfTheDay(orderVolume.date)
        // Inside this loop, orderVolume refers to one hourly slot and shadows the day-level
        // parameter.
        orderVolume.volume.forEachIndexed { index, orderVolume ->
            val entry = BusyHoursBarChartEntry(index, orderVolume.volume)
            // Only indexes 0, 3, 6 and so on get a time label. For example, index 4 gives 4 % 3 =
            // 1, so its bar stays unlabelled.
            if ((index % 3).isEqualsToZero()) entry.textForBarTimeStamp = DateUtils.geLocalTimeForHour(orderVolume.slotStart).formatTimeToAmOrPm()
            hourOfTheDay?.let {
                entry.highlightBar = hourOfTheDay.isEqualsTo(orderVolume.slotStart)
            }
            entries.add(entry)
        }
        // The date and raw volume list are kept unchanged; only the chart entries are added.
        return OrderVolumeByDate(orderVolume.date, orderVolume.volume, entries)
    }
}
