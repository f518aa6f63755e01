/*
 * Declares the screen operations that DeliveryChecklistPresenter calls. These cover navigation to
 * the camera, scan, signature, age, digital delivery and label screens, the header and instruction
 * content, the checklist itself, the confirm button, and the return and contact sheets. The
 * interface also inherits the order line, progress, shuffle and contact-customer views.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DropOffLocationType
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.IOrderLinesDetailsView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import com.miroro.sparkdriver.features.trips.shuffleOrder.IShuffleOrderMain
import eu.davidea.flexibleadapter.items.IFlexible

interface IDeliveryChecklistView : IOrderLinesDetailsView, IProgressView, IShuffleOrderMain, IContactCustomerView {
    fun navigateToTakePicture(driver: Driver, trip: Trip, task: Task, packageLocation: String)
    /**
     * The presenter passes true from the photo step and false from the info icon.
     */
    fun navigateToPhotoInstructions(showContinueButton: Boolean)
    fun navigateToDigitalDeliveryVerification(trip: Trip, task: Task)
    fun navigateToScanDropOff(driver: Driver, trip: Trip, task: Task)
    fun navigateToUserSignature(trip: Trip, task: Task)
    fun showDropOffTime(task: Task)
    fun setupLoadedLocation(loadedLocation: LoadedLocationType?)
    fun setAlcoholInstructionsVisibility(visible: Boolean)
    fun setPharmacyInstructionsVisibility(visible: Boolean)
    fun goToTripCompletedOrNextTask()
    fun selectPackageDropOffLocation()
    fun enableConfirmDropOff()
    fun showTitle(titleResId: Int)
    fun showConfirmDropOff()
    fun disableConfirmDropOff()
    /**
     * Receives the whole list every time, whether it was rebuilt or had statuses changed in place.
     */
    fun showDeliveryCheckList(dropOffCheckListItems: List<IFlexible<*>>)
    /**
     * Receives a copy of the loaded reasons, with the age descriptions already rewritten.
     */
    fun launchReturnReasonsBottomSheet(reasonsList: ArrayList<ReturnReason>)
    fun hideOtherOptions()
    fun showOtherOptions()
    fun collapseCustomerNoteForGuidedDelivery()
    /**
     * scanComplete is true when opened from a label item tap and false when opened from the
     * proceed button.
     */
    fun navigateToReturnLabelScan(metaData: ReturnMetaData, scanComplete: Boolean)
    fun navigateToAgeVerification(
        isScanEnabled: Boolean,
        isDriverSignatureRequired: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    )
    override fun hideShuffleButton()
    fun showAlcoholAlert(minAgeForIdVerification: Int)

    fun showReturnItemsBottomSheet()
    fun showCustomerDetails(name: String, address: String)
    fun showGuidedDeliveryInstructions(
        accessCode: String?,
        preferredDropOffLocation: DropOffLocationType,
        deliveryInstructions: String?
    )

    /**
     * Method is called to ask the driver to confirm the address
     */
    fun showAddressConfirmationBottomSheet()
    /**
     * Method is called to show address tag (eg: Apartment/house etc)
     */
    fun showAddressTypeTag(addressTypeText:String)

    /**
     * Shown first, for unattended or contactless tasks, when the driver reports an issue.
     */
    fun launchUnattendedAlertBottomSheet()
}
