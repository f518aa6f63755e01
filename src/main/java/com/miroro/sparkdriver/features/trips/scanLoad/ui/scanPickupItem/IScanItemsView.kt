/*
 * Declares the view contract that ScanPickupItemsFragment implements and hands to its presenter
 * through attachView. It combines the progress, camera, scan, bottom sheet, driver code, customer
 * contact and trip-cancel view contracts. It adds the pickup-specific navigation, sheets and
 * button controls that the presenter calls to drive the screen.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.orderToPickup.IDriverCodeView
import com.miroro.sparkdriver.features.trips.scanLoad.IBottomSheetView
import com.miroro.sparkdriver.features.trips.scanLoad.ICameraView
import com.miroro.sparkdriver.features.trips.scanLoad.IScanView
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions.ScanInstruction
import com.miroro.sparkdriver.features.trips.tripDetails.home.IConfirmCancelTripView

interface IScanItemsView : IProgressView,
                           ICameraView,
                           IScanView,
                           IBottomSheetView,
                           IDriverCodeView,
                           IContactCustomerView,
                           IConfirmCancelTripView {

    /**
     * The fragment implements this by reporting the flag and its current scanned count to a
     * hosting activity that listens for chained scan results.
     */
    fun notifyOnScanComplete(isScanComplete: Boolean)
    fun navigateToReturnItemsChecklistScreen()
    /**
     * isReturn defaults to false, so callers for normal pickups can leave it out.
     */
    fun goToInsertManualCodeActivity(toteList: ArrayList<Tote>, isReturn: Boolean = false, contextHelpCategory: ContextAwareCategory)
    fun showMissingOrderConfirmationBottomSheet(isScanComplete: Boolean, scannedCount: Int)
    fun setDeliveryButtonText(buttonText: Int)
    fun goToDeliveryProgress()
    /**
     * Has an empty default body, so implementers without return-specific labels need not override
     * it.
     */
    fun setReturnLabels() {}
    fun scrollToScannedItem(position: Int)
    fun goToPackageBagIssueScreen(contextHelpCategory: ContextAwareCategory)
    fun showReturnPickupInstruction()
    fun showInstructionBottomSheet(instructions: List<ScanInstruction>)
    fun showReturnLabelInfoView()
    fun showPackageBagIssueButton()
    fun hidePackageBagIssueButton()
    fun showDriverPinAlreadyEnteredBottomSheet()
}
