/*
 * The contract between the home trip details screen and TripDetailsPresenter. Two setupView
 * overloads draw either a regular trip with its driver or a chained trip under a title. The pick
 * status row is redrawn by index. Progress, mock-location and cancel calls come from the inherited
 * interfaces.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home

import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.features.IMockLocationDetectionView
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The trip details screen reached from home: a trip's (or a chained trip's) details with start,
 * cancel, pick status and help. The cancel, help-menu and pause-offer callbacks do nothing unless
 * the screen overrides them.
 */
interface ITripDetailsHomeView : ITripDetailsBaseView, IConfirmCancelTripView, IPauseOfferEligibilityView, IProgress,
    IMockLocationDetectionView {

    fun setupView(driver: Driver, trip: Trip)

    fun setupView(title: String, trip: ChainTripDetailLite)

    /**
     * The index is a list position; the presenter always passes 0, which is the pick status row.
     */
    fun updatePickStatusItemView(index: Int, tripPickReadyStatus: TripPickReadyStatus)

    fun reloadPickStatus(position: Int)

    fun showOrderLineDetails(model: OrderLinesUiModel)

    fun showGenericErrorSnackBar()

    fun showError()

    fun showTripAmendBottomSheet(amendNotificationData: AmendNotificationData)

    override fun showHelpMenu() {}

    override fun hideHelpMenu() {}

    override fun cancelTripSuccess(message: String) {}

    /**
     * No default is written here, but the 0.0 default for totalPriceValue from
     * IConfirmCancelTripView still applies, because Kotlin overrides inherit parameter defaults.
     * Regular trips rely on it.
     */
    override fun showConfirmCancelTripBottomSheet(
        rejectActionType: RejectActionType,
        tripId: String,
        message: String,
        isReturn: Boolean,
        totalPriceValue: Double
    ) {}

    override fun showPauseOfferBottomSheet() {}

    /**
     * For navigateToHome, the presenter passes false for an order cancellation and true for a
     * whole-trip cancellation.
     */
    fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel, navigateToHome: Boolean) {}

    fun showTripCanceledBottomSheet(cancelledTripMessage: String, navigateToHome: Boolean) {}

    fun showDriverPinAlreadyEnteredBottomSheet() {}
}
