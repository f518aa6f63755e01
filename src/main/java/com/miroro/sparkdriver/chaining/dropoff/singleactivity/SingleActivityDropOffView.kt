/*
 * Declares the calls a drop-off checklist screen must accept: showing order details, the title and
 * checklist rows, toggling actions and options, and opening the photo, signature, age-check and
 * return flows, on top of the progress, bottom sheet, contact and checklist-option contracts it
 * inherits.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import com.miroro.sparkdriver.chaining.dropoff.IActivityChecklistOptions
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderDetailsUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.IBottomSheetBehavior
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView

/*
* View interface specifying methods to be overriden by activities and fragments implementing this interface
* */
interface SingleActivityDropOffView : IProgressView, IBottomSheetBehavior, IContactCustomerView, IActivityChecklistOptions {
    fun showOrderDetails(uiModel: OrderDetailsUIModel)
    fun showTitle(title: String)
    fun selectPackageDropOffLocation()
    fun showChecklist(models: List<BaseCheckListUiModel>)
    fun launchUnattendedAlertBottomSheet()
    fun showOrderLinesView(model: OrderLinesUiModel)
    fun informActivityCompletedAndDismiss()
    fun informActivitySkipped()
    /**
     * showCompleteAction pairs with hideCompleteAction, just as the delivery-issue button and
     * other-options methods below come in show/hide pairs.
     */
    fun showCompleteAction()
    fun hideCompleteAction()
    fun navigateToPhotoInstructions(showContinueButton: Boolean)
    /**
     * The age-check settings arrive as plain values, and the interface sets no range on
     * minAgeForIdVerification.
     */
    fun navigateToAgeVerification(
        isScanEnabled: Boolean,
        isDriverSignatureRequired: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    )
    /**
     * The signature flow takes only a task id, while the picture flow below also needs the trip
     * id.
     */
    fun navigateToUserSignature(taskId: String)
    fun navigateToTakePicture(tripId: String, taskId: String)
    fun hideDeliveryIssueButton()
    /**
     * Unlike hideDeliveryIssueButton, this method takes the title text for the button.
     */
    fun displayDeliveryIssueButton(title: String)
    fun showOtherOptions()
    fun hideOtherOptions()
    fun showGuidedDeliveryInstructions(returnGuidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel)
    fun displayReturnReasons(reasons: List<ReturnReason>)
    fun showReturnItemsBottomSheet()
}
