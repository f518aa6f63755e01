/*
 * Calls a delivery details screen must answer. It sets up its layout pieces, shows sheets and
 * dialogs for alcohol, contactless delivery, address not found, reschedule and return reasons, and
 * moves the driver on to verification, scanning, photos, returns or the next step. Arrival, proof
 * and shuffle calls come from the three parent interfaces.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails

import android.location.Location
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.IProofOfDeliveryView
import com.miroro.sparkdriver.features.trips.confirmArrival.IArrivedAtLocationView
import com.miroro.sparkdriver.features.trips.shuffleOrder.IShuffleOrderMain

/**
 * The screen of one delivery at the customer's door: its order summary, the proof the delivery
 * needs (signature, photo, ID check) and the ways out (reschedule, return, shuffle).
 */
interface IDeliveryDetailsView : IArrivedAtLocationView, IProofOfDeliveryView, IShuffleOrderMain {

    /**
     * Both location requests carry the trip; this one also carries the reason the order goes back.
     */
    fun askForLocation(returnReason: ReturnReason, trip: Trip)

    fun askForLocationForAddressNotFound(trip: Trip)

    /**
     * The minimum age and the alcohol flag travel together with the ID scan switch.
     */
    fun goToCustomerVerificationStep(idScanEnabled: Boolean, minAgeForIdVerification: Int, containsAlcohol: Boolean)

    fun goToNextTripStep()

    fun goToReturnItems()

    fun goToScanDropOff(trip: Trip, task: Task)

    fun hideReturnButton()

    fun hideToolbarBackButton()

    fun showToolbarBackButton()

    fun navigateToTakePictureFragment(trip: Trip, task: Task, driver: Driver)

    fun openRejectReasonDialog(returnReasonList: List<ReturnReason>)

    fun setupButtonsForUnattendedDelivery()

    fun setupCustomerSignature()

    fun setupLayoutOrderDetails()

    fun setupLayoutOrderSummary(task: Task, trip: Trip)

    fun setupRescheduleButton()

    fun showAddressNotFoundBottomSheet(location: Location)

    fun showAlcoholAlert(minAgeForIdVerification: Int)

    fun showContactlessDeliveryBottomSheet(trip: Trip)

    fun showRescheduleBottomSheet(trip: Trip, task: Task)

    fun showTitleForPickerFlow()

    fun showTitleForRegularFlow(tripId: String)

    /**
     * Given an empty body here, so implementers of this view need not supply one.
     */
    override fun hideShuffleButton() {}
}
