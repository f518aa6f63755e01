/*
 * Declares the screen operations for a pickup stop: it combines shared view contracts for trip
 * cancellation, location prompts, progress, customer contact, pick-ready status, navigation and a
 * progress bar with pickup-specific calls that switch the bottom sheet state, show stop details
 * and order lines, and open each checklist step's screen.
 */
package com.miroro.sparkdriver.chaining.pickup

import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.pickup.views.ISolidProgressBar
import com.miroro.sparkdriver.chaining.returns.ui.INavigationView
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.features.ILocationAskView
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.tripDetails.home.IConfirmCancelTripView

/**
 * Implementers must also provide every inherited member, including the pick-ready status progress,
 * update and error methods from IPickReadyStatusView.
 */
interface IChainingPickupView:
    IConfirmCancelTripView,
    ILocationAskView,
    IProgress,
    IContactCustomerView,
    IPickReadyStatusView,
    INavigationView,
    ISolidProgressBar {

    fun showBottomSheetAsExpanded()

    fun showBottomSheetAsCollapsed()

    fun removeToolbarActionItems()

    fun updateTagsContainerView(orderTagsProvider : TagsProvider)

    fun enableButtonsForReturn()

    fun showTitle(title: String)

    fun displayAccessPointDetails(stopDetailsUiModel: StopDetailsUiModel)

    fun showOrderLines(orderLinesUiModel: OrderLinesUiModel)

    /**
     * Takes its ids in trip, stop, activity order, unlike showScanLabelsView and
     * showReturnBarcodeScanningView, which take activity, stop, trip; since all are String,
     * swapped arguments still compile.
     */
    fun showPickUpTimeBottomSheet(tripId: String, stopId: String, activityId: String)

    fun showPickupNotesView()

    fun showCompletePickupView()

    fun showGuidedDeliveryInstructions(returnGuidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel)

    /**
     * selectedSpot is nullable, matching PickupCheckListState.parkingSpot, which defaults to null.
     */
    fun showParkingBayView(tripId: String, stopId: String, selectedSpot: String?)

    fun showScanLabelsView(
        activityId: String,
        stopId: String,
        tripId: String,
        contextHelpCategory: ContextAwareCategory
    )

    fun showAddressNumberInfoView()

    fun showReturnBarcodeScanningView(
        activityId: String, stopId: String, tripId: String,
        contextHelpCategory: ContextAwareCategory
    )

    fun showReturnBarcodeInfoView()

    fun navigateBack()

    fun showReturnItemConfirmationView()

    fun goToNextStep()

    fun displayListItems(baseCheckListUiItems: List<BaseCheckListUiModel>)
}
