package com.miroro.sparkdriver.chaining.dropoff

import android.location.Location
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAssociateCaptureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ContactCustomerCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DigitalDeliveryCheckListUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ItemScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.shouldConfirmArrival
import com.miroro.sparkdriver.extensions.getContextHelpCategory
import com.miroro.sparkdriver.extensions.isTypeReturn
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import io.reactivex.disposables.Disposable

/**
 * Drives the drop-off and return checklist. It builds the required steps, routes item clicks, and
 * handles PIN, photo, return reason and location-validation results. The checklist state is kept
 * in state and activity.
 */
class ActivityChecklistPresenter(
    private val driverInteractor: DriverInteractor,
    private val idFlowProvider: IdFlowProvider,
    private val personaInteractor: PersonaInteractor,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val rejectionInteractor: RejectionInteractor,
    private val fraudDetectionManager: FraudDetectionManager
    ) : LifecyclePresenter<IActivityChecklistView>() {

    private var activity: Activity? = null
    private var state: State? = null
    private var timerSubscription: Disposable? = null

    private fun handleOnTripIdVerification() {
        // Loads the driver and builds inquiry data for the on-trip drop-off flow. Any failure
        // shows an error and returns home.
        autoDispose(applySchedulers(driverInteractor.getDriver().map {
            return@map inquiryDataManager.prepareDriverInquiryData(it, idFlowProvider.getOnTripDropOffFlow())
        }).subscribe({
            logger.printLog("ReturnChecklistPresenter", "handleOnTripIdVerification: $it")
            view?.triggerOnTripIdVerification(it)
        }, {
            logger.printErrorLog("ReturnChecklistPresenter", it, "Error in handling onTripIdVerification status update for dropoff")
            showErrorAndNavigateToHome()
        }))
    }

    private fun handleOnTripIdVerificationStatusUpdate() {
        // Does nothing when there is no state or no trip id. No progress bar is shown and no
        // request is made.
        val stop = state?.stop ?: return
        state?.currentTripId?.run {
            // retry(3) resubscribes up to three more times, so there are at most four attempts
            // before the error handler sends the driver home.
            autoDispose(applySchedulers(personaInteractor.updateIdVerificationStatus(this, stop.stopId, StopType.getByValue(stop.type), IdVerificationType.ON_END_TRIP_VERIFICATION)
                    .retry(3))
                    .doOnSubscribe {
                        view?.showProgressBar()
                    }
                    .doFinally {
                        view?.hideProgressBar()
                    }
                    .subscribe({ response ->
                        handleIdVerificationStatusUpdate(response)
                    }, {
                        logger.printErrorLog("ReturnChecklistPresenter", it, "Error in handling onTripIdVerification status update for dropoff")
                        showErrorAndNavigateToHome()
                    }))
        }
    }

    fun handleProceedToNextStep(model: BaseCheckListUiModel) {
        // Clicks that arrive before any state exists are ignored.
        val activeState = state ?: return
        when (model) {
            is ReturnAddressConfirmationCheckListItemUIModel -> onAddressConfirmedCompleted(activeState)
            is ScanLabelsCheckListItemUiModel -> {
                view?.showBarcodeScan(activeState.currentTripId, activeState.stop.stopId, activeState.stop.getContextHelpCategory())
            }
            is ItemScanLabelsCheckListItemUiModel -> handleNextButtonClickForItems()
            is ParkingBayCheckListItemUiModel -> showParkingBayView()
            is ReturnLabelCheckListItemUIModel -> withSingleActivity("showReturnLabels") { showReturnLabels(false, it) }
            is ReturnAssociateCaptureCheckListItemUIModel -> view?.showAssociateCapture()
            is ConfirmOrderCheckListItemUiModel -> onOrderConfirmationCompleted()
            is DeliveryInstructionsCheckListItemUIModel -> onDeliveryInstructionCompleted()
            is AgeConfirmationCheckListItemUIModel -> withSingleActivity("navigateToAgeVerification") { navigateToAgeVerification(it) }
            is DropOffLocationCheckListItemUIModel -> view?.selectPackageDropOffLocation()
            is TakePhotoCheckListItemUIModel -> withSingleActivity("onPhotoCheckListItemClicked") { onPhotoCheckListItemClicked(it, activeState.driverUserId)}
            is SignatureCheckListItemUIModel -> {withSingleActivity("navigateToUserSignature") {
               // toList() passes a separate List of the task ids to the view.
               view?.navigateToUserSignature(it.taskIds.toList())
            }}
            is ContactCustomerCheckListItemUIModel -> onContactCustomerCompleted()
            is ReturnOrderCheckListItemUIModel -> onReturnOrderCompleted()
            is DigitalDeliveryCheckListUIModel -> onDigitalDeliveryCompleted()
            is DriverPINCheckListItemUiModel -> withSingleActivity("onReturnDriverPinConfirmed") { onReturnDriverPinConfirmed(it, activeState) }
            is ActivityFulfillmentCheckListItemUIModel -> {
                startActivityFulfillment(model, activeState)
            }
        }
    }

    private fun handleReturnDriverPinResponse(response: PinResponse, activity: Activity, state: State) {
        if (response.status == PinStatus.SUCCESS) {
            handleReturnDriverPinResponseSuccess()
        } else {
            handleReturnDriverPinResponseFailure(activity, state)
        }
    }

    /**
     * The item is marked FAILED before the skip check, so both branches start from the failed
     * state.
     */
    private fun handleReturnDriverPinResponseFailure(activity: Activity, state: State) {
        updateReturnDriverPinCheckListState(pinState = DriverPinState.FAILED)
        if (canSkipReturnDriverPin(activity)) {
            skipReturnDriverPin(activity, state)
        } else {
            view?.showReturnDriverPinErrorSnackBar()
        }
    }

    private fun handleReturnDriverPinResponseSuccess() {
        // Stops the running timer once the PIN is confirmed, before the checklist state changes.
        timerSubscription?.dispose()
        // The PIN item's index plus one. With DRIVER_PIN at index 2 this gives 3, the position
        // after it. If DRIVER_PIN is not in the required list, indexOf returns -1 and this becomes
        // 0.
        val stepNumber = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DRIVER_PIN)+1
        updateReturnDriverPinCheckListState(proceedToNextStepNumber = stepNumber, pinState = DriverPinState.CONFIRMED)
    }

    /**
     * Only ReturnLabelCheckListItemUIModel is handled here. Other models are ignored.
     */
    private fun handleReturnLabelClicked(uiModel: BaseCheckListUiModel, activity: Activity) {
        when(uiModel) {
            is ReturnLabelCheckListItemUIModel -> showReturnLabels(true, activity)
        }
    }

    private fun handleReturnOrder(reason: ReturnReason, state: State) {
        if (rejectionInteractor.canSkipReturnFriction(reason, state.stop)) {
            updateRejectionCheckListState(canReturnOrder = true)
        } else {
            updateRejectionCheckListState(canReturnOrder = false)
            startReturnFrictionFlow(state.stop)
        }
    }

    /**
     * Order matters. The reason is stored first so the address and return-order checks see it, and
     * the list is reloaded once after all updates.
     */
    private fun handleReturnReason(reason: ReturnReason, state: State) {
        updateReturnReasonCheckListState(reason)
        checkIfAddressHasBeenConfirmed(reason, state)
        handleReturnOrder(reason, state)
        reloadCheckList()
    }

    private fun handleSkipTakePhotoStep() {
        // Same index-plus-one rule as the PIN step. PHOTO at index 1 gives 2, and a list without
        // PHOTO gives 0.
        updatePhotoCheckListState(getRequiredItemTypes().indexOf(ActivityCheckListItemType.PHOTO)+1, canSkip = true)
        reloadCheckList()
    }

    /**
     * Items are appended to the caller's list in place, so the order of these checks sets their
     * order in the checklist. A return label and CONFIRM_ORDER never both appear, because
     * CONFIRM_ORDER is added only for return activities that need no label.
     */
    private fun handleStoreDropOffItems(items: MutableList<ActivityCheckListItemType>, activity: Activity, stop: Stop) {
        if (isParkingSpotRequired(stop)) {
            items.add(ActivityCheckListItemType.PARKING_SPOT)
        }
        if (isReturnInstructionsRequired(activity, stop)) {
            items.add(ActivityCheckListItemType.DELIVERY_INSTRUCTIONS)
        }
        if (isReturnDriverPinRequired(activity, stop)) {
            items.add(ActivityCheckListItemType.DRIVER_PIN)
        }
        if (isReturnLabelShowRequired(activity)) {
            items.add(ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL)
        } else if (activity.isTypeReturn()) {
            items.add(ActivityCheckListItemType.CONFIRM_ORDER)
        }
        if (isAssociateCaptureRequired(activity)) {
            items.add(ActivityCheckListItemType.ASSOCIATE_NAME)
        }
    }

    /**
     * The address-confirmation step is still updated when validation fails, then the error is
     * logged. The location is null unless the caller passes one.
     */
    private fun handleValidateLocationError(throwable: Throwable, location: Location? = null) {
        updateChecklistStateForAddressConfirmation()
        logger.printErrorLog("ActivityChecklistPresenter",
            throwable,
            "Something went wrong while verifying validate location of driver $location")
    }

    private fun handleValidateLocationSuccess(tripId: String,
                                              stopId: String,
                                              estimatedArrivalTime: EstimatedArrivalTime,
                                              location: Location,
                                              fraudMaxRetryCount: Int,
                                              state: State) {
        // Arrival confirmation takes priority. The fraud sheet is shown only when confirmation
        // isn't needed and the manager allows it for this retry count. Otherwise the address step
        // is updated as in the first branch.
        if (estimatedArrivalTime.shouldConfirmArrival()) {
            updateChecklistStateForAddressConfirmation()
        } else if(fraudDetectionManager.canDisplayAtHomeFraudSheet(fraudMaxRetryCount)) {
            //show bottom sheet
            showGeofenceBottomSheet(state, estimatedArrivalTime, tripId,
                    stopId, location, estimatedArrivalTime.getValidationSource())
        } else {
            updateChecklistStateForAddressConfirmation()
        }
    }
}
