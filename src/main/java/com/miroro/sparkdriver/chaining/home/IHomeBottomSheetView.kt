/*
 * View that the bottom sheet presenter drives. It receives the sorted card list, navigation and
 * sheet-size requests, and gains offer, progress, ID verification and other abilities from the
 * interfaces it extends.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.tripdetails.IStartTripValidationView
import com.miroro.sparkdriver.common.ui.IUnsafeDeviceWarnable
import com.miroro.sparkdriver.features.ILocationError
import com.miroro.sparkdriver.features.boosterOffers.IDriverInactiveNotifyView
import com.miroro.sparkdriver.features.home.ICardCarouselManager
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.home.IReviewFlowView
import com.miroro.sparkdriver.features.trips.ICancelledPostPickupChainingView
import java.util.Date

interface IHomeBottomSheetView : ICardCarouselManager,
                                 IReviewFlowView,
                                 ICancelledPostPickupChainingView,
                                 IOfferActionsView,
                                 IProgress,
                                 IiDVerification,
                                 IDriverInactiveNotifyView,
                                 IStartTripValidationView,
                                 IUnsafeDeviceWarnable,
                                 ILocationError,
                                 ITripAmendNotificationView {

    /** Show List
     *
     * @param modelList list items to show
    */
    fun showList(modelList: List<BottomSheetBaseListItemUiModel>)

    /** Notify Spark Now Status Change **/
    fun notifySparkNowStatusChange()

    fun navigateToTrainingCertification()

    fun navigateToOfferForecastActivity()

    /**
     * The presenter passes its anyTripInProgress, plus either the card's flag or, after a
     * cancellation, the negation of anyTripInProgress.
     */
    fun openTripDetails(tripId: String, anyTripInProgress: Boolean, canStartTrip: Boolean)

    fun openDeactivationFAQPage()

    fun openDDIWebPage(type: String)

    fun enableRecyclerViewScroll()

    fun disableRecyclerViewScroll()

    fun setBusinessClosedBannerVisibility(visibility: Boolean)

    fun showPendingActionForSparkNow(reason: String, time: Long)

    fun showAddOnsAddedToTripSnackBar(displayTripId: String)

    fun showBoosterSlots(timeRange: List<Date>)

    fun showShopperBatchingBottomSheet()

    /**
     * Both optional arguments default to null; the presenter passes the cancelled trip id.
     */
    fun showTripCanceledBottomSheet(canceledTripMessage: String, tripId: String? = null, buttonText: String? = null)

    fun showIdVerificationInReviewBottomSheet()

    fun showColdChainExpiryAlertBottomSheet(time: String)

    /**
     * Measured height for count list items; onLayoutCompleted divides it by getTotalHeight to get
     * the sheet ratio.
     */
    fun getListItemsHeight(count: Int): Float

    /**
     * A zero or negative value makes the presenter skip resizing.
     */
    fun getTotalHeight(): Float

    /**
     * The presenter never passes more than 0.70 here.
     */
    fun setBottomSheetExpandRatio(ratio: Float)

    fun isLocationOn(): Boolean

    fun isLocationPermissionGranted(): Boolean

    fun showLocationOffDialog()

    fun showLocationPermissionRequiredDialog()

    fun showGenericErrorSnackbar()

    fun showBoosterSlotError()

    fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel, tripId: String? = null)

    fun startTrip(tripId: String, hideProgressBar: () -> Unit)
}
