package com.miroro.sparkdriver.chaining.dropoff

import android.annotation.SuppressLint

import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import java.io.Serializable
import javax.inject.Inject

// Presenter for the drop-off activity checklist.
class ActivityChecklistPresenter @Inject constructor(
    private val interactor: ActivityChecklistInteractor,
    private val rejectionInteractor: RejectionInteractor,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val appLocationManager: AppLocationManager,
    private val driverInteractor: DriverInteractor,
    private val personaInteractor: PersonaInteractor
) : LifecyclePresenter<IActivityChecklistView>() {

    var activity: Activity? = null
    var state: ActivityChecklistPresenter.State? = null
    var checklistState: ActivityChecklistState = ActivityChecklistState()

    fun onReturnSelected() {
        val currState = state ?: return
        // Without a chosen return reason there is nothing to reject, so nothing happens.
        val returnReason = checklistState.returnReason ?: return

        autoDispose(
            interactor.rejectStop(
                tripId = currState.currentTripId,
                stop = currState.stop,
                returnReason = returnReason.code
            )
                .applySchedulers()
                .doFinally {
                    // doFinally closes the view whether the reject succeeds or fails.
                    view?.close()
                }
                .subscribe(
                    {
                    },
                    { throwable ->
                        logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error on reject activity")
                    }
                )
        )
    }

    @SuppressLint("MissingPermission")
    fun onSignatureReceived(signature: String) {
        // The position passed is the one after SIGNATURE: with SIGNATURE at index 2 it is 3, and
        // with no SIGNATURE item it is 0. If the location lookup fails, neither the signature nor
        // the location is recorded.
        autoDispose(
            appLocationManager.retrieveLastLocation()
                .applySchedulers()
                .subscribe(
                    { location ->
                        updateRestrictionCheckListState(getRequiredItemTypes().indexOf(ActivityCheckListItemType.SIGNATURE).plus(1), signature)
                        updateLocationCheckListState(
                            locationDetails = LocationDetails(
                                location.latitude,
                                location.longitude
                            ),
                            timestamp = dateUtilsWrapper.currentTimeEpoch
                        )
                        reloadCheckList()
                    },
                    { throwable ->
                        logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error in getting location for onSignatureReceived")
                    }
                )
        )
    }

    fun onReturnReasonSelected(reason: ReturnReason) {
        val state = this.state ?: return
        // For some reasons the walking directions sheet is shown first, and the reason is handled
        // later from that sheet. activityId may be null here.
        if (shouldShowAddressNotfoundBottomSheet(state.stop, reason)) {
            view?.showWalkingDirectionsBottomSheet(
                reason,
                state.stop.stopId,
                state.currentTripId,
                activity?.activityId
            )
        } else {
            handleReturnReason(reason, state)
        }
    }

    fun onTripIdVerificationSuccess() {
        logger.printLog("ReturnChecklistPresenter", "onTripIdVerificationSuccess")
        val currState = state ?: return
        // retry(3) sits inside flatMap, so only the status call is retried, for up to four
        // attempts in all. The driver lookup is not retried.
        autoDispose(
            driverInteractor.driver
                .flatMap { driver ->
                    personaInteractor.getIdVerificationStatus(
                        driver.driverUUID,
                        driver.driverUserId,
                        IdVerificationType.ON_END_TRIP_VERIFICATION,
                        currState.currentTripId,
                        currState.stop.stopId
                    )
                        .retry(3)
                }
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { response ->
                        handleIdVerificationConfirmRequest(response)
                    },
                    { throwable ->
                        logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error in getting onTripIdVerification status for dropoff")
                        // Any failure, including after the retries, ends the flow on the home
                        // screen.
                        showErrorAndNavigateToHome()
                    }
                )
        )
    }

    fun onTripIdVerificationError() {
        logger.printLog("ReturnChecklistPresenter", "onTripIdVerificationError navigate to Home")
        view?.navigateToHome()
    }

    fun onUnattendedAlertBottomSheetDismissed() {
        // Reasons are loaded, then the age-related ones are rectified, then the customer passcode
        // one is removed if needed, in that order. Without a state or stop nothing is loaded.
        state?.stop?.let { stop ->
            autoDispose(
                rejectionInteractor.loadRejectReasonCodes(stop)
                    .flatMap { reasons ->
                        rectifyAgeRelatedReturnReasons(reasons, stop)
                    }.flatMap { reasons ->
                        removeCustomerPasscodeReturnReasonIfNeeded(reasons)
                    }
                    .applySchedulers()
                    .subscribe(
                        this::showReturnReasons,
                        { throwable ->
                            logger.printErrorLog("ReturnChecklistPresenter", throwable, "Error in loading reject reason codes")
                        }
                    )
            )
        }
    }

    fun onReturnLabelShown() {
        // Position is one past RETURN_BARCODE_SHOW_LABEL, so it is 0 when that item is not
        // required.
        updateStoreDropOffCheckListState(getRequiredItemTypes().indexOf(ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL).plus(1), true)
        reloadCheckList()
    }

    fun onReturnOrderClickedOnWalkingBottomSheet() {
        val state = this.state ?: return
        // A fixed reason code with REJECT_UNATTENDED is used when the return is chosen from the
        // walking sheet.
        handleReturnReason(ReturnReason("3P628", "", RejectActionType.REJECT_UNATTENDED), state)
    }

    /**
     * Moves the cursor to the first item that is neither SKIPPED nor COMPLETED, but only forward.
     * Example: statuses [COMPLETED, SKIPPED, pending] with curPosition 0 give 2, save the state
     * and return true; with curPosition 3 nothing changes and it returns false.
     */
    fun resetCurrentPositionIfInvalid(checklistItems: List<BaseCheckListUiModel>): Boolean {
        val currentCurPosition = checklistState.curPosition
        var newCurPosition = checklistItems
            .indexOfFirst { it.status != CheckListItemStatus.SKIPPED && it.status != CheckListItemStatus.COMPLETED }

        // indexOfFirst gives -1 for an empty list or when every item is done, so the target falls
        // back to 0.
        newCurPosition = if (newCurPosition < 0) 0 else newCurPosition

        // A strict greater-than means the cursor never moves back and the state is saved only when
        // it actually advances.
        return if (newCurPosition > currentCurPosition) {
            checklistState = checklistState.copy(curPosition = newCurPosition)
            saveChecklistState()
            true
        } else {
            false
        }
    }


    /**
     * Implements Serializable, so every property must be serializable too for it to be written.
     */
    data class State(
        val currentTripId: String,
        var stop: Stop,
        val driverUserId: String
    ) : Serializable

    internal data class ScanCompleteDetails(
        // Barcode Scan Details
        val barcodeScanned: Boolean? = null,
        val scannedTotesCount: Int? = null,
        // Item Scan Details
        val itemScanned: Boolean? = null,
        val scannedItemsCount: Int? = null
    )
}
