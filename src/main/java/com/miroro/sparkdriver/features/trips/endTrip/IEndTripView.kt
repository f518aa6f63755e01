/*
 * Defines the end-trip screen's view: the order list and done button, plus tracking and completion
 * calls inherited from its two parent interfaces.
 */
package com.miroro.sparkdriver.features.trips.endTrip

import com.miroro.sparkdriver.features.home.ITrackingView
import com.miroro.sparkdriver.features.trips.completeTrip.ICompleteTripView
import eu.davidea.flexibleadapter.items.IFlexible

interface IEndTripView : ITrackingView, ICompleteTripView {

    fun showOrdersItems(items: List<IFlexible<*>>)

    fun setupDoneButton()

}
