package com.miroro.sparkdriver.chaining.dropoff

import android.net.Uri
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.shared.feedback.ChainingFeedbackMapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.getAllItemScanRequiredTaskIds
import com.miroro.sparkdriver.extensions.hasAlcohol
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isItemScanningEnabled
import com.miroro.sparkdriver.features.chat.sendEvents.MilestoneEvent
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor
import io.reactivex.Single

class ActivityChecklistPresenter(
    private val interactor: ActivityChecklistInteractor,
    private val dropoffMapper: ChainingDropoffMapper,
    private val fraudDetectionManager: FraudDetectionManager,
    private val feedbackMapper: ChainingFeedbackMapper,
    private val itemScanInteractor: ItemScanInteractor
) : LifecyclePresenter<IActivityChecklistView>() {

    private lateinit var checklistState: ActivityChecklistState
    private var checklistModels: List<BaseCheckListUiModel>? = null
    private var state: State? = null
    private var activity: Activity? = null
    private var primaryTasks: List<PrimaryTask>? = null

    private fun onChecklistCompleted(state: State, milestoneEvent: MilestoneEvent) {
        // Checklist state and fraud attempt counts are reset before ID verification starts, so the
        // next stop begins fresh.
        clearChecklistState()
        fraudDetectionManager.resetAttemptCounts()
        // Milestone events are sent only for customer drop-offs.
        if (state.stop.isCustomerDropOff()) sendMilestoneEvent(milestoneEvent)
        checkAndProceedWithOnTripIdVerification(state)
    }

    private fun onContactCustomerCompleted() {
        // If CONTACT_CUSTOMER is not a required item, indexOf gives -1 and the next position
        // becomes 0.
        val requiredItem = getRequiredItemTypes().indexOf(ActivityCheckListItemType.CONTACT_CUSTOMER)
        updateRejectionCheckListState(requiredItem + 1, contactCustomer = true)
        reloadCheckList()
    }

    private fun onDeliveryInstructionCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DELIVERY_INSTRUCTIONS)
        updateCustomerDropOffCheckListState(index + 1, deliveryInstructionCompleted = true)
        reloadCheckList()
    }

    private fun onDigitalDeliveryCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DIGITAL_DELIVERY)
        updateRestrictionCheckListState(index + 1, digitalDeliveryCompleted = true)
        reloadCheckList()
    }

    private fun onOrderConfirmationCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.CONFIRM_ORDER)
        updateCustomerDropOffCheckListState(index + 1, orderConfirmationCompleted = true)
        reloadCheckList()
    }

    private fun onPhotoCheckListItemClicked(activity: Activity, driverUserId: String) {
        // Once the proof-of-delivery timestamp has expired, the driver sees the photo instructions
        // again before the camera.
        if (interactor.isLastProofOfDeliveryTimeStampExpiredForDriver(driverUserId)) {
            navigateToPhotoInstructions()
        } else {
            navigateToTakePicture(activity)
        }
    }

    private fun onPhotoUriResized(photoUri: Uri, compressedPhotoUri: Uri) {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.PHOTO)
        // On the first photo, either stored URI is still null, so the checklist advances past the
        // photo item. A retake passes null, so the current position stays put.
        val photoCheckItemIndex =
            if (checklistState.compressedPhotoUri == null || checklistState.photoUri == null) {
                index + 1
            } else null
        updatePhotoCheckListState(photoCheckItemIndex, photoUri, compressedPhotoUri)
        reloadCheckList()
    }

    private fun onReturnDriverPinConfirmed(activity: Activity, state: State) {
        // A confirm tap is ignored while a PIN validation request is still loading, so requests do
        // not overlap.
        if (checklistState.driverPinConfirmed != DriverPinState.LOADING) {
            handleConfirmReturnDriverPinRequest(activity, state)
        } else {
            logger.printLog("ReturnChecklistPresenter", "Pin validation is ongoing")
        }
    }

    private fun onReturnOrderCompleted() {
        val index = getRequiredItemTypes().indexOf(ActivityCheckListItemType.RETURN_ORDER)
        updateRejectionCheckListState(index + 1, returnOrderCompleted = true)
        reloadCheckList()
    }

    internal fun onStopFetchError(error: Throwable) {
        view?.hideProgressBar()
        logger.printErrorLog("ReturnChecklistPresenter", error, "Error in fetching data")
    }

    internal fun onStopFetched(state: State) {
        val stop = state.stop
        val isCustomerDropOff = stop.isCustomerDropOff()

        // These observers and alerts apply only when the stop has a single activity.
        withSingleActivity("stop fetched events for single activities") { activity ->
            setupSingleActivityObservers(activity)
            showAlcoholAlertIfNeeded(isCustomerDropOff, activity)
            showCustomerPasscodeAlertIfNeeded(isCustomerDropOff, activity)
        }
        displayStopInfo(stop)
        displayTags(stop)
        setupBannerView(isCustomerDropOff, stop)
        setGuidedDeliveryInstruction(stop)
        setDisplayInfo(stop)
        prepareReturnFlowIfRequired(state)
        reloadCheckList()
        view?.hideProgressBar()
        showNavigationTipHeaderIfNeeded(stop)
    }

    private fun prepareListItems(requiredItemTypes: List<ActivityCheckListItemType>, stop: Stop) {
        checklistModels = getListItemModels(stop, requiredItemTypes).let {
            // When the current position had to be reset, the models are built again so they
            // reflect the corrected position.
            if (resetCurrentPositionIfInvalid(it)) {
                getListItemModels(stop, requiredItemTypes)
            } else {
                it
            }
        }

        view?.showReturnCheckList(checklistModels)
    }

    private fun prepareOtherOptionsBottomSheet() {
        // Once every item is complete, only the complete action is offered.
        if (checkIfAllCompleted()) view?.showOnlyCompleteAction() else handleDeliveryIssueButton()
    }

    private fun prepareReturnFlowIfRequired(state: State) {
        val returnReason = checklistState.returnReason
        // A stored return reason is handled only while the customer has not yet been contacted.
        if (returnReason != null && !checklistState.contactCustomer) {
            handleReturnReason(returnReason, state)
        }
    }

    private fun proceedToCompletion() {
        val stop = state?.stop
        if (stop != null) {
            if (stop.isCustomerDropOff()) {
                proceedToFeedback()
            } else {
                view?.goToTripCompletedOrNextTask()
            }
        }
    }

    private fun proceedToFeedback() {
        val state = this.state ?: return
        val stop = state.stop
        var taskDetails: TaskDetails? = null
        // Each activity overwrites the result, so only the last activity's clientId == 0 task
        // survives, even if it is null. Null falls back to the first task of the first activity,
        // and that first() call throws if either list is empty.
        stop.activities.forEach { activity ->
            taskDetails = activity.taskDetailsList.firstOrNull { it.clientId == 0 }
        }
        val feedbackModel = feedbackMapper.getFeedbackModel(
            state.currentTripId,
            state.driverUserId,
            taskDetails ?: stop.activities.first().taskDetailsList.first(),
            stop.accessPoint.address,
            stop.accessPoint.id
        )
        view?.navigateToFeedback(feedbackModel)
    }

    private fun rectifyAgeRelatedReturnReasons(
        returnReasons: List<ReturnReason>,
        stop: Stop
    ): Single<List<ReturnReason>> = Single.fromCallable {
        returnReasons.map { returnReason ->
            val isLastMileDelivery = returnReason.code == "LMD1115" &&
                    this.activity?.hasAlcohol() == true
            val isLmdAgeRestricted = returnReason.code == "LMD1111"
            val tasks = mutableListOf<TaskDetails>()
            stop.activities.forEach { activity ->
                tasks.addAll(activity.taskDetailsList)
            }
            if (isLastMileDelivery || isLmdAgeRestricted) {
                // At least one task must exist across all activities, or maxOf throws. The highest
                // minimum age is used, e.g. tasks needing 18 and 21 give 21.
                val maxAgeFromTasks = tasks.maxOf { it.minAgeForIdVerification }
                returnReason.description = dropoffMapper.getCustomerUnderageCopy(maxAgeFromTasks)
            }
            return@map returnReason
        }
    }

    private fun refreshScanItemsCache() {
        state?.let { state ->
            val completeStop = state.stop
            val primaryTaskIds = getAllItemScanRequiredTaskIds(state.stop)
            // This first() throws if no activity has item scanning enabled. It runs before the
            // empty check on primaryTaskIds.
            val activityId = state.stop.activities.first { it.isItemScanningEnabled() }.activityId
            if (primaryTaskIds.isNotEmpty()) {
                autoDispose(
                    applySchedulers(
                        itemScanInteractor.getItemListForScanFromLocal(
                            tripId = state.currentTripId,
                            stopId = completeStop.stopId,
                            activityId = activityId,
                            primaryTaskIds = primaryTaskIds
                        ).onErrorResumeNext { Single.just(primaryTasks) }
                            .map {
                                primaryTasks = it
                            }
                    ).doFinally {
                        reloadCheckList()
                    }.subscribe()
                )
            } else {
                reloadCheckList()
            }
        }
    }

    private fun reloadCheckList() {
        // This does nothing until a stop has been fetched and state is set.
        val state = this.state ?: return
        prepareListItems(getRequiredItemTypes(), state.stop)
        prepareOtherOptionsBottomSheet()
    }

    private fun removeCustomerPasscodeReturnReasonIfNeeded(returnReasons: List<ReturnReason>): Single<List<ReturnReason>> {
        return Single.fromCallable {
            activity?.let { activity ->
                if (isCustomerPasscodeValidationCompleted(activity)) {
                    returnReasons.filter {
                        it.code != "LMD1116"
                    }
                } else {
                    returnReasons
                }
            } ?: returnReasons
        }
    }
}
