package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.*
import io.reactivex.Single

class ActivityChecklistPresenter(
    private val interactor: ActivityChecklistInteractor,
    private val podInteractor: ProofOfDeliveryInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<IActivityChecklistView>() {

    private var activity: Activity? = null

    /**
     * Set only when the zip in loadCheckList emits; any check that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checklistState: ActivityChecklistState

    private var checklistModels: List<BaseCheckListUiModel> = emptyList()

    private var state: State? = null

    fun handleValidatePasscodeObserver(insertedPasscode: String) {
        // Does nothing until loadCheckList has stored a state.
        state?.let { currentState ->
            Single.defer {
                withSingleActivity("Customer Passcode Validation") { activity ->
                    validateCustomerPasscode(
                        activity,
                        userId = currentState.userId,
                        tripId = currentState.currentTripId?.toLongOrNull() ?: 0L,
                        stopId = currentState.stop.id,
                        insertedPasscode = insertedPasscode,
                        stopOrderId = currentState.stop.orderId,
                        locationId = currentState.stop.locationId,
                    )
                }
            }
                .applySchedulers()
                .subscribe(
                    { passed ->
                        updateCustomerPasscodeChecklistState(insertedPasscode, passed)
                        // The checklist state is updated on both outcomes; the snackbar is shown
                        // only when validation fails.
                        if (!passed) {
                            view?.showCustomerPasscodeErrorSnackBar()
                        }
                    },
                    { error ->
                        logger.printErrorLog(
                            TAG,
                            error,
                            "Error while validating the customer passcode"
                        )
                    }
                )
                .autoDispose()
        }
    }

    private fun hasAllActivitiesBeenRejectedOnMultiDropOff(stop: Stop): Boolean {
        // A stop with a single activity always returns false, even if that activity is rejected.
        if (stop.activities.size > 1) {
            return stop.activities.all { activityToCheck ->
                activityToCheck.isRejectedOrRejectedLocally()
            }
        }
        return false
    }

    private fun isActivityComplete(step: Int, stop: Stop): Boolean {
        val activity = getActivityForStep(step, getRequiredItemTypes(), stop)
        return activity?.isCompleted() ?: false
    }

    private fun isActivityInReject(step: Int, stop: Stop): Boolean {
        val activity = getActivityForStep(step, getRequiredItemTypes(), stop)
        return activity?.isRejectedOrRejectedLocally() ?: false
    }

    private fun isAddressConfirmationRequired(activity: Activity): Boolean {
        return activity.isTypeDropOff()
    }

    private fun isAgeConfirmationRequired(activity: Activity): Boolean {
        return when {
            activity.isTypeDropOff() -> {
                activity.taskDetailsList.any { taskDetail ->
                    taskDetail.taskAttributes.ageRestriction
                }
            }
            else -> false
        }
    }

    private fun isAssociateCaptureRequired(activity: Activity): Boolean {
        return when {
            activity.isReturnOrDropOff() -> {
                activity.taskDetailsList.any { taskDetail ->
                    taskDetail.taskAttributes.captureAssociateInfoOnReturn
                }
            }
            else -> false
        }
    }

    private fun isAtLeastOneActivityCompleted(): Boolean {
        return checklistModels
            .filterIsInstance<ActivityFulfillmentCheckListItemUIModel>()
            .let { activityItems ->
                activityItems.size > 1 && activityItems.any { it.status.isCompleted() }
            }
    }

    private fun isBarcodeScanRequired(stop: Stop): Boolean {
        return stop.activities.any { activity ->
            activity.featureFlag.scanningEnabled
        }
    }

    private fun isContactCustomerRequired(): Boolean {
        // The two return-reason paths are exclusive: contactCustomer false means contact is still
        // required, true means return the order. Both are false while returnReason is null.
        return (checklistState.returnReason != null && checklistState.contactCustomer.not())
    }

    private fun isCustomerPasscodeValidationCompleted(activity: Activity): Boolean {
        return podInteractor.isPinValidationForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        ) && checklistState.isCustomerPasscodeValid()
    }

    private fun isCustomerPasscodeValidationNeeded(stop: Stop): Boolean {
        // Falls back to false when withSingleActivity yields null.
        return withSingleActivity("Customer Passcode Validation") {
            podInteractor.isPinValidationForPODRequired(
                isCustomerDropOff = stop.isCustomerDropOff(),
                taskDetailsResponses = it.taskDetailsList
            )
        } ?: false
    }

    private fun isDeliveryInstructionsRequired(activity: Activity): Boolean {
        return when {
            activity.isTypeDropOff() -> {
                activity.taskDetailsList.any { taskDetail ->
                    taskDetail.taskAttributes.hasAlcohol ||
                            taskDetail.taskAttributes.isContactless ||
                            taskDetail.taskAttributes.unattendedEligibility ||
                            taskDetail.taskAttributes.signatureRequired
                }
            }
            else -> false
        }
    }

    private fun isDigitalDeliveryRequired(activity: Activity): Boolean {
        // Requires the digital delivery flag, a drop-off activity, and at least one task with
        // alcohol or pharmacy.
        return featureFlagProvider.isDigitalDeliveryEnabled() && activity.isTypeDropOff() && activity.taskDetailsList.any { taskDetail ->
            taskDetail.taskAttributes.hasAlcohol || taskDetail.taskAttributes.hasPharmacy
        }
    }

    private fun isDropOffLocationRequired(activity: Activity): Boolean {
        return podInteractor.isDropOffLocationForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        )
    }

    private fun isIdVerificationPending(stop: Stop): Boolean {
        // On a customer stop, setting a return reason suppresses the pending ID verification.
        return ((stop.isTypeCustomer() && checklistState.returnReason != null).not()) &&
                stop.isIdVerificationPendingAtReturnOrDropOff()
    }

    private fun isOrderConfirmationRequired(stop: Stop): Boolean {
        return stop.activities.any { activity ->
            !activity.featureFlag.scanningEnabled && !activity.featureFlag.itemLevelScanningEnabled
        }
    }

    private fun isParkingSpotRequired(stop: Stop): Boolean {
        return stop.stopMetaData?.spotEnabled ?: false
    }

    private fun isPhotoRequired(activity: Activity): Boolean {
        return podInteractor.isPhotoForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        )
    }

    private fun isReturnDriverPinRequired(activity: Activity, stop: Stop): Boolean {
        return activity.isReturnOrDropOff() && stop.isTypeStore() && stop.stopMetaData?.pin.isNotNullOrEmpty()
    }

    private fun isReturnInstructionsRequired(activity: Activity, stop: Stop): Boolean {
        return (activity.isReturnOrDropOff() && stop.isTypeStore() && stop.stopMetaData?.pin.isNotNullOrEmpty())
    }

    private fun isReturnLabelShowRequired(activity: Activity): Boolean {
        return activity.isTypeDropOff() && activity.needsBarcodeScan()
    }

    private fun isReturnOrderRequired(): Boolean {
        return checklistState.returnReason != null && checklistState.contactCustomer
    }

    private fun isSignatureRequired(activity: Activity): Boolean {
        return podInteractor.isSignatureForPODRequired(
            activity.isTypeDropOff(),
            activity.taskDetailsList
        )
    }

    private fun loadCheckList(stopId: String) {
        // Waits for all four sources; an error from any of them fails the whole load into
        // onCheckListLoadFailed.
        Single.zip(
            interactor.fetchStop(stopId),
            interactor.fetchDriverUserId(),
            interactor.fetchCurrentTripId(),
            interactor.fetchChecklistState(stopId),
            { stop: Stop, userId: String, currentTripId: String, checklistState: ActivityChecklistState ->
                if (stop.activities.size == 1) {
                    // The activity is set only when the stop has exactly one activity; otherwise
                    // it is left unchanged.
                    setActivity(stop.activities.first())
                }
                // The checklist state and state are stored before the downstream steps run, so
                // those steps can read them.
                this@ActivityChecklistPresenter.setChecklistState(checklistState)
                val state = State(
                    currentTripId,
                    stop,
                    userId
                )
                this@ActivityChecklistPresenter.setState(state)
                state
            }
        )
            .handleDriverPinLoading()
            .fetchTotes()
            .fetchItems()
            .fetchLoadedLocation()
            .applySchedulers()
            .doOnSubscribe {
                // The progress bar is shown on subscription, before any fetch completes.
                view?.showProgressBar()
            }
            .subscribe(::onCheckListLoaded, ::onCheckListLoadFailed)
            .autoDispose()
    }

    private fun navigateToAgeVerification(activity: Activity) {
        view?.navigateToAgeVerification(
            idCaptureRequired = activity.featureFlag.restrictionInfo.idScanEnabled,
            isAlcoholDigitalSignatureEnabled = featureFlagProvider.isDriverSignatureForAlcoholDeliveryEnabled(),
            requiredAge = activity.taskDetailsList.maxOf {
                // The strictest age across tasks wins, for example 18 and 21 give 21. maxOf throws
                // on an empty task list.
                it.minAgeForIdVerification
            },
            isAlcohol = activity.featureFlag.restrictionInfo.isContainAlcohol
        )
    }

    private fun navigateToPhotoInstructions() {
        view?.navigateToPhotoInstructions(true)
    }

    private fun navigateToTakePicture(activity: Activity) {
        // Without a trip id there is no navigation and the case is only logged.
        this.state?.currentTripId?.let {
            view?.navigateToTakePicture(
                tripId = it,
                taskIds = activity.taskIds.toList()
            )
        } ?: run {
            logger.printLog(TAG, "tripId or dropoff location not available")
        }
    }

    private fun onAddressConfirmedCompleted(state: State) {
        // With the home geofence enabled, address confirmation goes through the geofence check
        // instead of updating the checklist directly.
        if (state.stop.atHomeGeofenceEnabled) {
            handleDynamicGeofence(state)
        } else {
            updateChecklistStateForAddressConfirmation()
        }
    }

    companion object {
        private const val TAG = "ReturnChecklistPresenter"
    }
}
