package com.miroro.sparkdriver.features.trips.endTrip

import com.miroro.sparkdriver.features.home.ITrackingView
import com.miroro.sparkdriver.features.trips.completeTrip.ICompleteTripView
import eu.davidea.flexibleadapter.items.a_2

interface IEndTripView : ITrackingView, ICompleteTripView {

    /**
     * Receives one item per delivery task, in task order.
     */
    fun showOrdersItems(items: List<a_2<*>>)

    fun setupDoneButton()

}
