package com.miroro.sparkdriver.features.offerForecast

import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel
import io.reactivex.subjects.PublishSubject

/**
 * The offer forecast screen: a calendar of days and the busy hours of the selected one.
 */
interface IOfferForecastView {
    fun updateBusyHourList(driverBusyHoursUIModel: DriverBusyHoursUIModel, calendarItemClickObserver: PublishSubject<Int>?)
    fun updateCalendar(position: Int)
    fun scrollToPosition(position: Int)
    fun setDriverZone(market: String?)
    fun showProgressBar()
    fun hideProgressBar()
    fun showNetworkError(retryClickObserver: PublishSubject<Unit>)
    fun showOfferForecastInfoBottomSheet()
}
