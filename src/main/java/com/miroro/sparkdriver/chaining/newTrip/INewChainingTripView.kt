/*
 * Collects everything a chaining trip screen must do for its presenter. It inherits the tracking,
 * progress, post-pickup cancellation, help sheet and trip-amend contracts. On top of those it adds
 * home and trip-details navigation, chat menu and badge updates, start of the tracking service,
 * and the cancellation and ID-verification sheets. NewChainingTripActivity implements it and
 * attaches itself to the presenter as this view.
 */
package com.miroro.sparkdriver.chaining.newTrip

import com.miroro.sparkdriver.chaining.home.ITripAmendNotificationView
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.home.ITrackingView
import com.miroro.sparkdriver.features.trips.ICancelledPostPickupChainingView

interface INewChainingTripView: ITrackingView, IProgress, ICancelledPostPickupChainingView,
    IHelpBottomSheetView, ITripAmendNotificationView {
    fun navigateToHome()
    fun showCustomerChatHub(tripId: String)
    fun setChatMenuItemVisibility(isVisible: Boolean)
    fun showCustomerChatUnReadNotificationDot(unreadCount: String?)
    fun showAgentChatUnReadNotificationDot(isSupportChatUnread: Boolean)
    fun startTrackingLocationService()
    fun onTripOrOrderCancelAcknowledged()
    fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel)
    fun setHelpMenuVisibility(isVisible: Boolean)
    fun showDisabledChatScreen()
    fun showTripCanceledBottomSheet(canceledTripMessage: String, buttonText: String? = null)
    fun showIdVerificationInReviewBottomSheet()
    fun onNavigateToTripDetails(tripId: String)
}
