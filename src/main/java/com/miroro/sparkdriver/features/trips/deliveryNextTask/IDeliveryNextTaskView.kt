/*
 * Adds the calls of the next-task screen to the order line details and progress contracts: the
 * title, the task list rows, the alcohol license sheet, the reject dialog and moving on to a
 * chosen delivery.
 */
package com.miroro.sparkdriver.features.trips.deliveryNextTask

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * The next-task screen: lists the trip's deliveries and starts the one the driver picks.
 */
interface IDeliveryNextTaskView : IOrderLinesDetailsView, IProgress {

    fun setToolBarTitle(title: String)

    fun onStartThisDeliveryButtonClicked(trip: Trip)

    fun showTaskList(tasks: List<AbstractFlexibleItem<*>>)

    fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String)

    fun showRejectDialog()

    fun goToDeliveryScreen()
}
