/*
 * Declares what a drop-off/return activity checklist screen must offer beyond the seven interfaces
 * it extends. It covers calls that change what is shown (title, notes, tags, order lines,
 * checklist rows, button texts, option visibility), calls that open bottom sheets or a snackbar,
 * and calls that move to another screen. Only signatures are given, so each implementation decides
 * how a call is carried out.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import com.miroro.sparkdriver.chaining.dropoff.IActivityChecklistOptions
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.returns.ui.INavigationView
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.chaining.stoparrival.IChainingArrivedAtLocationView
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.IBottomSheetBehavior
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.idVerification.trip.ITripIdVerification
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel

/**
 * Any class implementing this interface must also implement every member of the seven extended
 * interfaces, so adding a parent here widens what each view has to supply.
 */
interface IActivityChecklistView : IProgress, IContactCustomerView, IBottomSheetBehavior, INavigationView,
    IActivityChecklistOptions, IChainingArrivedAtLocationView, ITripIdVerification {

    fun showOnlyCompleteAction()

    fun goToTripCompletedOrNextTask()

    fun showItemScan(tripId: String, stopId: String, contextHelpCategory: ContextAwareCategory)

    fun showBarcodeScan(tripId: String, stopId: String, contextHelpCategory: ContextAwareCategory)

    /**
     * The label call takes the return metadata plus a separate scan-complete flag, so the caller
     * must already know the scan state when it asks for the label.
     */
    fun showReturnLabel(
        returnMetaData: ReturnMetaData,
        scanComplete: Boolean,
        contextHelpCategory: ContextAwareCategory
    )

    fun setupNotes(title: String?)

    fun showCustomerDetails(uiModel: StopDetailsUiModel)

    fun goToActivityFulfillment(activityId: String, stopId: String)

    fun updateTagsContainerView(tagsContainerUIModel: TagsUIModel)

    /**
     * Here stopId, tripId and activityId are all nullable, unlike in showItemScan and
     * showBarcodeScan, so implementations must cope with any of them being absent.
     */
    fun showWalkingDirectionsBottomSheet(
        reason: ReturnReason,
        stopId: String?,
        tripId: String?,
        activityId: String?
    )

    fun showTitle(title: String)


    fun setCompleteButtonText(completeButtonText: String)

    fun showOrderlinesView(model: OrderLinesUiModel)

    fun showGuidedDeliveryInstructions(returnGuidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel)

    fun showReturnDriverPinErrorSnackBar()

    fun launchUnattendedAlertBottomSheet()

    fun showErrorMessage()

    fun showAddressConfirmationBottomSheet()
    fun selectPackageDropOffLocation()

    fun navigateToHome()


    fun navigateToPhotoInstructions(showContinueButton: Boolean)

    fun showReturnCheckList(models: List<BaseCheckListUiModel>)

    fun showNotes()

    fun setDeliveryIssueButtonText(title: String?)

    fun hideOtherOptions()

    fun showOtherOptions()

    fun setAlcoholInstructionsVisibility(visible: Boolean)

    fun showAssociateCapture()

    fun navigateToAgeVerification(
        isScanEnabled: Boolean,
        isDriverSignatureRequired: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    )

    fun navigateToTakePicture(tripId: String, taskId: String)

    fun navigateToUserSignature(taskId: String)

    fun navigateToFeedback(model: FeedbackUIModel)

    /**
     * This takes a concrete ArrayList rather than a List, so a caller holding a read-only List has
     * to convert it first.
     */
    fun launchReturnReasonsBottomSheet(returnReasons: ArrayList<ReturnReason>)

    /**
     * selectedSpot is nullable, so bay selection can be opened with no spot chosen.
     */
    fun showParkingBaySelection(tripId: String, stopId: String, selectedSpot: String?)

    fun showReturnItemsBottomSheet()

}
