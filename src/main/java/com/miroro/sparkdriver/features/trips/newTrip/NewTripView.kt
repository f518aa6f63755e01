/*
 * Defines what the new-trip screen must offer, on top of the tracking, progress and
 * post-pickup-cancel views it extends. That covers toggling the chat and help menus and their
 * unread dots, showing cancel, reassign and help bottom sheets, opening trip details, and starting
 * or stopping location tracking. Implementers must supply every method except the two
 * location-and-status handlers, which default to doing nothing.
 */
package com.miroro.sparkdriver.features.trips.newTrip

import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.home.ITrackingView
import com.miroro.sparkdriver.features.trips.ICancelledPostPickupView

interface NewTripView : ITrackingView, IProgressView, ICancelledPostPickupView {
    fun setChatMenuItemVisibility(isVisible: Boolean)
    fun setHelpMenuVisibility(isVisible: Boolean)
    fun showCustomerChatUnReadNotificationDot(isCustomerChatUnread : Boolean)
    fun showAgentChatUnReadNotificationDot(isSupportChatUnread : Boolean)
    fun showOrderCanceledBottomSheet(tripId: String, prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel)
    fun showDisabledChatScreen()
    fun showTripCanceledBottomSheet(tripId: String?, cancelledTripMessage: String?, tripStartTime: Long, tripEndTime: Long)
    fun showReassignedTaskBottomSheet(taskId: String, orderId: String)
    fun showHelpBottomSheetWithoutCancelTripCard()
    /**
     * Overriding implementations inherit these default values and may not redeclare them.
     * orderNotReadyConfirmationTimer has no default and must always be passed.
     */
    fun showHelpBottomSheetWithCancelTripCard(
        tripId: String,
        rejectActionType: RejectActionType,
        orderNotReadyEnabled: Boolean = false,
        orderNotReadyConfirmationTimer: Int,
        shouldShowCancelTripCard: Boolean = true,
        taskIds: ArrayList<String> = arrayListOf(),
        pickReadyStatusEnabled: Boolean = false
    )
    fun openTripDetailsNonAssociate(trip: Trip, driver: Driver)
    fun getLocationAndHandleCurrentTripStatus(trip: Trip) {}
    fun getLocationAndHandleCurrentChainTripStatus(chainedTrip: ChainTrip) {}
    fun startTrackingLocationService()
    fun stopTripTracking()
}
