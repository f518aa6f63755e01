package com.miroro.sparkdriver.chaining

import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel

/**
 * The chaining trip screen (NewChainingTripActivity) that shows each step of a trip: the trip flow
 * router and the step fragments call it to move on.
 */
interface OnNextChainedTripStepListener {

    fun onNextTripStep()

    fun navigateToHome()

    fun navigateToStopArrivalFragment(tripId: String, displayTripId: String)

    fun navigateToStopListFragment()

    fun navigateToPickupChecklistFragment()

    fun navigateToDropOffChecklist(stopId: String)

    fun startShopping()

    fun showFeedbackScreen(model: FeedbackUIModel)

    fun showTripCanceledBottomSheet(canceledTripMessage: String, buttonText: String?)

    fun showTripCanceledBottomSheet(canceledTripMessage: String) = showTripCanceledBottomSheet(canceledTripMessage, null)
}
