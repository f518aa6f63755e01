/*
 * Gathers every move the trip flow can make. There is one generic advance, plus jumps to named
 * screens for pickup, scanning, delivery, proof, returns, feedback and the end of the trip. It
 * also opens the reschedule sheet and starts shopping.
 */
package com.miroro.sparkdriver.features.trips

import android.location.Location
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel

/**
 * Implemented by NewTripActivity; the trip flow's router and step fragments call it to move the
 * trip to its next screen.
 */
interface OnNextTripStepListener {
    /**
     * Takes no target, so the implementer decides which step comes next.
     */
    fun onNextTripStep()
    fun navigateToHome()
    /**
     * Both statuses are nullable strings, and the task status may be left out entirely.
     */
    fun navigateToNewTripFragment(tripStatus: String?, taskStatusType: String? = null)
    fun navigateToOrdersToPickup()
    fun navigateToDeliveryChecklistFragment(driver: Driver, trip: Trip, task: Task)
    fun navigateToDeliveryDetailsFragment(driver: Driver, trip: Trip, task: Task, deliveryTaskValidated: Boolean)
    fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task)
    fun navigateToEndTripFragment()
    fun navigateToDeliveryProgress()
    fun navigateToFeedbackFragment(feedbackUIModel: FeedbackUIModel)
    fun navigateToDeliveryNextTask()
    fun navigateToProofOfDelivery(driver: Driver, trip: Trip, task: Task)
    fun navigateToChooseTakePictureFragment(trip: Trip, task: Task, driver: Driver)
    fun navigateToUserThanksFragment()
    fun navigateToCompleteTripFragment()
    fun navigateToScanDropOffItemsFragment(trip: Trip, task: Task)
    fun navigateToScanPickupItemsFragment(trip: Trip)
    fun navigateToReturnToStore()
    fun navigateToDropOffNonAssociateReturnItemsFragment()
    fun navigateToTripToReturn()
    fun navigateToReturnItemsChecklistFragment()
    fun navigateToReturnOrderItems()
    fun navigateToShuffleOrderFragment(trip: Trip)
    /**
     * Needs a location as well as the trip and task, unlike the navigate calls around it.
     */
    fun showRescheduleBottomSheet(trip: Trip, task: Task, location: Location)
    fun startShopping()
}
