/*
 * Declares the contract a home trips screen must fulfil, combining eleven inherited view roles
 * (post-pickup cancellation and its chaining form, progress, deactivation, card carousel, ETA
 * validation, review flow, mock location, ID verification, location error and trip amendment
 * notification) with its own trip list, banner, dialog, bottom sheet and navigation calls. Callers
 * reach the screen only through these methods. A method added here, or to any inherited interface,
 * must be implemented by every implementing class.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.chaining.home.ITripAmendNotificationView
import com.miroro.sparkdriver.chaining.home.IiDVerification
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo
import com.miroro.sparkdriver.features.IDeactivation
import com.miroro.sparkdriver.features.ILocationError
import com.miroro.sparkdriver.features.IMockLocationDetectionView
import com.miroro.sparkdriver.features.home.ui.IEtaValidationView
import com.miroro.sparkdriver.features.trips.ICancelledPostPickupChainingView
import com.miroro.sparkdriver.features.trips.ICancelledPostPickupView

interface IHomeTripsView : ICancelledPostPickupView, ICancelledPostPickupChainingView, IProgress, IDeactivation, ICardCarouselManager, IEtaValidationView, IReviewFlowView, IMockLocationDetectionView, IiDVerification, ILocationError, ITripAmendNotificationView {
    /**
     * taskId may be left out and then arrives as null, so implementations must handle a
     * cancellation message that has no task id.
     */
    fun showTripCanceledBottomSheet(canceledTripMessage: String, taskId: String? = null)
    /**
     * orderId also defaults to null, so the order variant must cope with a missing id in the same
     * way.
     */
    fun showOrderCanceledBottomSheet(canceledOrderPrePickup: PrePickupOrderCancelUIModel, orderId: String? = null)
    fun setupOffersNotification(offersSize: Int, driver: Driver, hasNewAppVersion: Boolean)
    fun setEarningsVisibility(shouldBeVisible: Boolean)
    fun setWelcomeText(displayName: String?)
    fun setupFeatureButtonsView(driverAssignedTripsSize: Int, driver: Driver)
    /**
     * All inputs for the no-offer state arrive in one call: assigned-trip count, driver, today's
     * availability, booster status, booster option flag and tooltip flag. An implementation can
     * therefore decide the whole view from a single consistent snapshot.
     */
    fun setupNoOfferView(driverAssignedTripsSize: Int, driver: Driver, hasAvailabilityToday: Boolean, driverBoosterOfferStatus: DriverBoosterOfferStatus, isBoosterOptionEnabled: Boolean, shouldShowTooltip: Boolean)
    fun setAvailabilityVisibility(shouldBeVisible: Boolean)
    fun setupAvailabilityText(meetsDailyAvailability: String?, driver: Driver)
    fun hideAvailabilityText()
    fun setupAppUpdateView(updateException: VersionException?)
    fun setupCompanyAlertView(driver: Driver, configInfoVersionInfo: ConfigVersionInfo?)
    /**
     * title defaults to null and shouldNavigatePostDismiss to true, so
     * setupActionRequiredBanner(message) alone gives an untitled banner with that flag set to
     * true.
     */
    fun setupActionRequiredBanner(message: String, title: String? = null, shouldNavigatePostDismiss: Boolean = true)
    /**
     * Items are FlexibleAdapter IFlexible of any type, so rows of different kinds can share one
     * list.
     */
    fun showTripList(flexibleItems: List<eu.davidea.flexibleadapter.items.IFlexible<*>>)
    fun clearTripList()
    /**
     * Overloaded with the next method: this form takes the trip start time as a Long, the next
     * takes a whole Trip. A caller without a Trip object can still open the dialog.
     */
    fun openTooEarlyDialog(etaResponse: EstimatedArrivalTimeResponse, tripStartTime: Long)
    fun openTooEarlyDialog(etaResponse: EstimatedArrivalTimeResponse, trip: Trip)
    /**
     * Overloaded with the String tripId form further down. The argument type picks which one runs,
     * so each implementation must handle both.
     */
    fun onStartTripClicked(trip: Trip)
    fun startChainingTrip(tripId: String)
    fun navigateToTripDetailsScreen()
    fun changeHomepage()
    fun updateUnreadNotificationCount()
    fun navigateToTripFlow()
    fun showDialogFromNotification()
    fun showMyZoneButton()
    fun onStartTripClicked(tripId: String)
    fun navigateToDocumentValidationWebPage()
    fun hideActionRequiredBanner()
    fun navigateToChainingTripFlow()
    /**
     * The trip, both visibility flags and the driver are all required, so callers must work out
     * the flags before opening details.
     */
    fun openTripDetailsNonAssociate(
        trip: Trip,
        isTripSelectVisible: Boolean,
        startTripVisibility: Boolean,
        driver: Driver
    )
    /**
     * The chaining counterpart is keyed by a taskId String and takes no Driver, unlike
     * openTripDetailsNonAssociate.
     */
    fun openChainingTripDetails(
        taskId: String,
        isTripSelectionVisible: Boolean,
        chainingTripStartVisibility: Boolean
    )
    fun showColdChainExpiryAlertBottomSheet(weatherInfoNotificationTime: String)
    fun enableBoosterView()
    fun notifyBoosterOfferInfoUpdated(isBoosterEnabled: Boolean)
    fun showMandatoryRestBottomSheet(timeUntilString: String)
    fun showAddOnsAddedToTripSnackBar(orderId: String)
    fun navigateToTrainingCertification()
    fun showGenericErrorSnackBar()
    fun showSparkNowSnackbar()
}
