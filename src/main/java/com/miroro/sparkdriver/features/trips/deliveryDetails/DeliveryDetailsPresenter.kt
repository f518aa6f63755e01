/*
 * Runs the delivery details screen for one task of a trip. initialize stores the driver, trip and
 * task, then loads returned items, and each result runs a chain of setup steps that configures the
 * view from feature flags and task properties. Later user actions go through the presenter. A
 * signature tap leads to age verification, drop-off scanning or proof of delivery. A reject tap
 * loads return reasons, filters them and shows them, and the chosen reason goes through a timer
 * sheet or a location request before being sent to the interactor. Every asynchronous call is
 * scheduled with applySchedulers, bound with autoDispose, and only logs its errors.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails

import android.location.Location
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.AddressNotFoundReturnReason
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isScanEnabled
import com.miroro.sparkdriver.extensions.isShuffleEligible
import com.miroro.sparkdriver.features.trips.IProofOfDeliveryView
import com.miroro.sparkdriver.features.trips.confirmArrival.IArrivedAtLocationView
import com.miroro.sparkdriver.features.trips.shuffleOrder.IShuffleOrderMain
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager
import com.miroro.sparkdriver.util.LogMessagesUtil

class DeliveryDetailsPresenter(
    private val interactor: DeliveryDetailsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val shuffleOrderAnalyticsManager: ShuffleOrderAnalyticsManager
) : LifecyclePresenter<IDeliveryDetailsView>() {

    /**
     * Stays false unless initialize passes true; a null argument is also mapped to false.
     */
    private var deliveryTaskValidated = false
    /**
     * These lateinit fields are assigned only in initialize, so any method that reads them before
     * initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var task: Task
    private lateinit var trip: Trip
    private lateinit var driver: Driver

    /**
     * Check if the timer bottom sheet should show for the selected reason
     */
    private fun canShowTimerBottomSheet(returnReason: ReturnReason): Boolean {
        // The && chain short-circuits, so isFraudDetected is only queried when fraud detection is
        // on for the trip and the reason code is LMD803.
        return trip.fraudDetectionEnabled && returnReason.code == REASON_CUSTOMER_NOT_AT_HOME && interactor.isFraudDetected()
    }

    /**
     * check if need to verify customer age for alcohol/restricted items
     * navigate to customer verified if condition true else proceed to next step
     */
    private fun checkForRestrictedItems() {
        // Verification success comes back through onAgeVerified, which goes straight to proof of
        // delivery and does not reach the drop-off scan check in processTripStep.
        if (task.isAgeVerificationRequired) {
            view?.goToCustomerVerificationStep(
                task.isScanEnabled(),
                task.minAgeForIdVerification,
                task.containsAlcohol()
            )
        } else {
            processTripStep()
        }
    }

    /**
     * determine the UI setup depending on whether the driver is a freelancer or the trip is in picker flow
     */
    private fun determineUI(driver: Driver) {
        // Freelancers and picker-flow trips get the order summary layout, and the shuffle button
        // too when eligible and the view implements IShuffleOrderMain; all other drivers get order
        // details plus the signature area.
        if (driver.isSparkFreelancer || trip.isPickerFlow()) {
            if (task.isShuffleEligible(trip.deliveryTasks)) {
                (view as? IShuffleOrderMain)?.setupShuffleButton()
            }
            view?.setupLayoutOrderSummary(task, trip)
        } else {
            view?.setupLayoutOrderDetails()
            view?.setupCustomerSignature()
        }
    }

    private fun handleResponse(returnReasonList: List<ReturnReason>) {
        // With alcohol or digital delivery the full list is shown; otherwise the four listed codes
        // are dropped. For example, input [LMD803, LMD1108] shows only LMD803, and an empty input
        // shows an empty dialog.
        if (task.containsAlcohol() || featureFlagProvider.isDigitalDeliveryEnabled) {
            view?.openRejectReasonDialog(returnReasonList)
        } else {
            val excludeReasons = listOf("LMD1108", "LMD1109", "LMD1110", "LMD1111")
            val returnListFull = mutableListOf<ReturnReason>()
            returnReasonList.forEach { reason ->
                if (!excludeReasons.contains(reason.code)) {
                    returnListFull.add(reason)
                }
            }
            view?.openRejectReasonDialog(returnListFull)
        }
    }

    /**
     * Runs once per emission of getReturnedItems; determineUI is called last, after the
     * restriction, contactless, reschedule, unattended and toolbar setup.
     */
    private fun handleSuccess(returnedItems: List<ReturnItem>) {
        setupRestrictedView(returnedItems.isNotEmpty())
        setupContactlessDelivery()
        setupRescheduleButton()
        setupUnattendedDeliveryButton()
        setupPickerFlow()
        determineUI(driver)
    }

    /**
     * If this load fails, the error is only logged and none of the setup in handleSuccess runs, so
     * the view stays unconfigured.
     */
    private fun loadReturnedItems() {
        interactor.getReturnedItems()
            .applySchedulers()
            .subscribe(
                ::handleSuccess,
                { LogMessagesUtil.printErrorLog(TAG, it) }
        ).autoDispose()
    }

    /**
     * Picker-flow signature path: the view advances only after the interactor call completes
     * successfully.
     */
    private fun navigateToCspdProofOfDelivery() {
        interactor.proceedToProofOfDelivery(driver)
            .applySchedulers()
            .subscribe({ view?.goToNextTripStep() }, { LogMessagesUtil.printErrorLog(TAG, it) }).autoDispose()
    }

    private fun navigateToProofOfDelivery() {
        // The skip-photo flag takes priority over a required signature; when the view does not
        // implement IProofOfDeliveryView, the last two branches do nothing.
        when {
            featureFlagProvider.canSkipPhotoPOD -> view?.navigateToTakePictureFragment(trip, task, driver)
            task.isSignatureRequired -> {
                (view as? IProofOfDeliveryView)?.navigateToUserSignatureFragment(driver, trip, task)
            }
            else -> (view as? IProofOfDeliveryView)?.navigateToPhotoProofOfDelivery(trip, task)
        }
    }

    private fun setupAlcoholRestrictionInfo() {
        if (task.containsAlcohol()) {
            view?.showAlcoholAlert(task.minAgeForIdVerification)
        }
    }

    /**
     * Show the contactless delivery popup if the task is eligible for contactless delivery
     * and if the popup has not been shown for this order
     */
    private fun setupContactlessDelivery() {
        // Shown at most once per order: the order id is recorded right after showing, so a later
        // load of the same order skips the sheet.
        if (task.isContactlessDelivery && !interactor.hasShownContactlessDeliveryAlert(task.orderId)) {
            view?.showContactlessDeliveryBottomSheet(trip)
            interactor.setShownContactlessDeliveryAlert(task.orderId)
        }
    }

    private fun setupPickerFlow(){
        if (trip.isPickerFlow()) {
            view?.showTitleForPickerFlow()
            view?.hideToolbarBackButton()
        } else {
            view?.showTitleForRegularFlow(trip.displayTripId)
            view?.showToolbarBackButton()
        }
    }

    /**
     * Show the add reschedule delivery button if the dropoff screen should show the reschedule button
     */
    private fun setupRescheduleButton() {
        if (featureFlagProvider.isOfferRescheduleEnabled) {
            view?.setupRescheduleButton()
        }
    }

    /**
     * With digital delivery enabled, neither the alcohol alert nor hiding the return button
     * happens.
     */
    private fun setupRestrictedView(hasReturnedItems: Boolean) {
        if (!featureFlagProvider.isDigitalDeliveryEnabled) {
            setupAlcoholRestrictionInfo()
            if (hasReturnedItems) {
                view?.hideReturnButton()
            }
        }
    }

    private fun setupUnattendedDeliveryButton() {
        if (task.isUnattendedEligibility) {
            view?.setupButtonsForUnattendedDelivery()
        }
    }

    /**
     * do next step after get signature for DD
     * else do next step after verify restriction otherwise
     */
    private fun signatureNextStep() {
        // Digital delivery skips the age-verification check and goes straight to scan or proof of
        // delivery.
        if (featureFlagProvider.isDigitalDeliveryEnabled) {
            processTripStep()
        } else {
            checkForRestrictedItems()
        }
    }

    fun confirmNoAddressFound(location: Location) {
        view?.showAddressNotFoundBottomSheet(location)
    }

    fun initialize(
        driver: Driver,
        trip: Trip,
        task: Task,
        deliveryTaskValidated: Boolean? = false
    ) {
        this.trip = trip
        this.task = task
        this.driver = driver
        // The parameter is nullable even though it defaults to false, so null is coerced here.
        this.deliveryTaskValidated = deliveryTaskValidated ?: false
        loadReturnedItems()
    }

    /**
     * Sends the address-not-found reason with the given location and moves to the next trip step
     * only on success.
     */
    fun onAddressNotFoundBottomSheetOkClicked(location: Location) {
        interactor.confirmNoAddressFound(trip, task, AddressNotFoundReturnReason(), location).applySchedulers()
            .subscribe({
                view?.goToNextTripStep()
                LogMessagesUtil.printLog(TAG, "Error on confirm no address found for unattended trip:${trip.tripId} and task:${task.id}")
            }, { LogMessagesUtil.printErrorLog(TAG, it) })
            .autoDispose()
    }

    fun onAddressNotFoundButtonClicked() {
        view?.askForLocationForAddressNotFound(trip)
    }

    fun onAgeVerified() {
        navigateToProofOfDelivery()
    }

    fun onShuffleOrdersButtonClicked() {
        shuffleOrderAnalyticsManager.shuffleOrder(SourceScreen.AT_DROPOFF, trip.tripId)
        (view as? IShuffleOrderMain)?.navigateToShuffleOrdersScreen(trip)
    }

    /**
     * Picker-flow trips bypass age verification and the drop-off scan entirely.
     */
    fun onSignatureButtonTapped() {
        if (trip.isPickerFlow()) {
            navigateToCspdProofOfDelivery()
        } else {
            signatureNextStep()
        }
    }

    fun processRejectStep() {
        // Contracted-fleet drivers go to the return-items screen without choosing a reason;
        // everyone else gets the filtered reason dialog.
        if (driver.isContractedFleet) {
            interactor.proceedToReturnItems()
                .applySchedulers().subscribe({ view?.goToReturnItems() }, { LogMessagesUtil.printErrorLog(TAG, it) }).autoDispose()
        } else {
            val returnTypes = interactor.loadReasonCodesFullReject()
            returnTypes.applySchedulers().subscribe({ returnReasons ->
                handleResponse(returnReasons)
            }, { LogMessagesUtil.printErrorLog(TAG, it) }).autoDispose()
        }
    }

    /**
     * Returns null when no view is attached.
     */
    fun processRescheduleStep(): Unit? = view?.showRescheduleBottomSheet(trip, task)

    fun processTripStep() {
        // A task that needs scanning at drop-off goes to the scanner before proof of delivery.
        if (task.isScanningAtDropOff) {
            view?.goToScanDropOff(trip, task)
        } else {
            navigateToProofOfDelivery()
        }
    }

    fun reasonSelected(returnReason: ReturnReason) {
        // The timer sheet needs the view to implement IArrivedAtLocationView; if it does not, the
        // safe cast yields null and nothing is shown. When the timer ends, timerElapsed asks for
        // the location.
        if (canShowTimerBottomSheet(returnReason)) {
            (view as? IArrivedAtLocationView)?.showTimerBottomSheet(trip, returnReason)
        } else {
            view?.askForLocation(returnReason, trip)
        }
    }

    /**
     * Advances to the next trip step only after the interactor confirms the reason was sent.
     */
    fun sendReasonSelected(location: Location, returnReason: ReturnReason) {
        interactor.sendReason(trip, task, returnReason, location)
            .applySchedulers().subscribe({ view?.goToNextTripStep() }, { LogMessagesUtil.printErrorLog(TAG, it) }).autoDispose()
    }

    /**
     * Asks for the location first, then clears the timer state in the interactor.
     */
    fun timerElapsed(returnReason: ReturnReason) {
        view?.askForLocation(returnReason, trip)
        interactor.clearTimer()
    }

    companion object {
        private const val TAG = "DeliveryDetailsPresenter"
        /**
         * Only this reason code can trigger the fraud-detection timer in canShowTimerBottomSheet.
         */
        private const val REASON_CUSTOMER_NOT_AT_HOME = "LMD803"
    }

}
