package com.miroro.sparkdriver.features.availability.busyHour

import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate

/**
 * The busy-hours chart of the availability screen: one page per day, a day picker and an error
 * state.
 */
interface IBusyHoursView {
    fun showBusyHoursBarChart(orderVolumeByDate: List<OrderVolumeByDate>)
    fun displayBusyHoursViews()
    fun showBusyHoursErrorView()
    fun changeBusyTimeTabIndex(selectedIndex: Int)
    fun showDaySelectionBottomSheet(orderVolumeByDate: ArrayList<OrderVolumeByDate>?, selectedDayIndex: Int)
    fun setDayNameForBusyTimeChart(dayName: String)
}
