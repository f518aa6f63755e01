/*
 * Defines the contract the stop arrival screen implements, so the code driving it can talk to the
 * screen only through this interface. It extends ten capability interfaces, covering location
 * prompts, progress, mock location and unsafe device warnings, contacting the customer, pick ready
 * status, ID verification, location errors and help sheets. It adds the calls specific to stop
 * arrival: navigation, bottom sheet state, banners and dialogs.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import android.text.SpannableString
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemListUiModel
import com.miroro.sparkdriver.chaining.newTrip.IHelpBottomSheetView
import com.miroro.sparkdriver.chaining.pickup.IPickReadyStatusView
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalUIModel
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.ui.IUnsafeDeviceWarnable
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.features.ILocationAskView
import com.miroro.sparkdriver.features.ILocationError
import com.miroro.sparkdriver.features.IMockLocationDetectionView
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.idVerification.trip.ITripIdVerification
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import io.reactivex.disposables.CompositeDisposable

interface StopArrivalView : ILocationAskView, IProgress, IChainingArrivedAtLocationView,
    IMockLocationDetectionView, IContactCustomerView, IPickReadyStatusView, IUnsafeDeviceWarnable,
    ITripIdVerification, ILocationError, IHelpBottomSheetView {

    fun navigateToHome()
    fun goToNextStep()
    fun showErrorSnackBar()
    fun showErrorMessage()
    /**
     * Expanded and collapsed are separate calls, so callers choose the swipe bottom sheet state
     * explicitly.
     */
    fun showSwipeBottomSheetAsExpanded()
    fun showSwipeBottomSheetAsCollapsed()
    fun onStopDetailsContactButtonClicked()
    fun onNavigateButtonClicked()
    fun resetConfirmArrivalButton()
    fun displayHelpDialog(contextHelpCategory: ContextAwareCategory?)
    /**
     * The caller passes its own CompositeDisposable together with the model, so any Rx
     * subscriptions made while binding can be added to a container the caller owns.
     */
    fun updateViewState(uiModel: StopArrivalUIModel, compositeSubscription: CompositeDisposable)
    fun showOrderDetailsView(orderItemListUiModel: OrderItemListUiModel)
    fun openDestinationAddress(metadata: MapMetadata, tripId: String, stopId: String)
    fun showGuidedDeliveryInstructions(guidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel)
    fun showColdChainAwarenessBanner(coldChainAwarenessUIModel: ColdChainAwarenessUIModel)
    /**
     * The description is a SpannableString, so it can carry styled spans, unlike the plain String
     * title.
     */
    fun showColdChainExpiryAlertBottomSheet(title: String, description: SpannableString)
    fun showPostPickupCancellationBottomSheet(taskData: List<TaskData>)
    fun showTripCanceledBottomSheet(canceledTripMessage: String)
}
