package com.miroro.sparkdriver.chaining.dropoff

import android.location.Location
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.extensions.isContainAlcohol
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import com.miroro.sparkdriver.features.GeofenceUIModelMapper
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import io.reactivex.disposables.Disposable

/**
 * Presenter for the drop-off checklist. View events arrive through the subjects below and are
 * routed to handlers; most subscriptions end with the presenter lifecycle through autoDispose.
 */
class ActivityChecklistPresenter : LifecyclePresenter<IActivityChecklistView>() {

    val podInteractor: ProofOfDeliveryInteractor
    private val deliveryInstructionsMapper: DeliveryInstructionsCheckListItemMapper
    private val geofenceUIModelMapper: GeofenceUIModelMapper
    private val proceedNextObserver: io.reactivex.subjects.c<BaseCheckListUiModel>
    private val returnLabelObserver: io.reactivex.subjects.c<BaseCheckListUiModel>
    private val photoInfoIconObserver: io.reactivex.subjects.c<Unit>
    private val skipTakePhotoObserver: io.reactivex.subjects.c<Unit>
    private val returnOrderObserver: io.reactivex.subjects.c<Unit>
    private val orderlineClickObserver: io.reactivex.subjects.c<String>
    private val validatePasscodeObserver: io.reactivex.subjects.c<String>
    /**
     * Handlers that read state do nothing until it is set.
     */
    private var state: State? = null
    private var activity: Activity? = null
    private var checklistState: ActivityChecklistState

    /**
     * Unlike the other setup methods, this subscription is returned rather than passed to
     * autoDispose, so the caller owns it and must dispose it.
     */
    private fun setupOrderlineObserver(): Disposable {
        return orderlineClickObserver.subscribe(
            ::showOrderlinesView,
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "error in orderline observer")
            }
        )
    }

    private fun setupPhotoInfoIconObserver() {
        photoInfoIconObserver.subscribe(
            { view?.navigateToPhotoInstructions(false) },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "error in setup photo info icon observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupProceedNextObserver() {
        proceedNextObserver.subscribe(
            ::proceedNextFunction,
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup proceed observer")
            }
        ).also { autoDispose(it) }
    }

    /**
     * The handler keeps the Activity passed here, not the current activity field. Each call adds
     * another subscription, so calling this twice handles every click twice.
     */
    private fun setupReturnLabelClickObserver(activity: Activity) {
        returnLabelObserver.subscribe(
            { handleReturnLabelClicked(it, activity) },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup return label observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupReturnOrderObserver() {
        returnOrderObserver.subscribe(
            { view?.showReturnItemsBottomSheet() },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error on returnOrderObserver")
            }
        ).also { autoDispose(it) }
    }

    /**
     * Wires only the observers that need a single activity; the other setup methods are called
     * separately.
     */
    private fun setupSingleActivityObservers(activity: Activity) {
        setupReturnLabelClickObserver(activity)
        setupPhotoInfoIconObserver()
        setupValidatePasscodeObserver()
    }

    private fun setupSkipTakePhotoObserver() {
        skipTakePhotoObserver.subscribe(
            { handleSkipTakePhotoStep() },
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup skip photo observer")
            }
        ).also { autoDispose(it) }
    }

    private fun setupValidatePasscodeObserver() {
        validatePasscodeObserver.subscribe(
            ::validatePasscodeFunction,
            {
                logger.printErrorLog("ReturnChecklistPresenter", it, "Error in setup validate passcode observer")
            }
        ).also { autoDispose(it) }
    }

    /**
     * True when any task of any activity on the stop is contactless or eligible for unattended
     * drop-off. A stop with no activities gives false.
     */
    private fun shouldDisplayUnattendedAlertBottomSheet(state: State) =
        state.stop.activities.any { activity ->
            activity.taskDetailsList.any { it.taskAttributes.isContactless || it.taskAttributes.unattendedEligibility }
        }

    private fun shouldShowAddressNotfoundBottomSheet(stop: Stop, reason: ReturnReason): Boolean {
        // All three must hold: a customer stop, this exact reason code, and an access point whose
        // coordinate source contains "AMS". A null coordinate source gives false.
        return stop.isTypeCustomer() && "3P628" == reason.code && stop.accessPoint.latLongSource?.contains("AMS") == true
    }

    private fun showAlcoholAlertIfNeeded(isCustomerDropoff: Boolean, activity: Activity) {
        // The alert is shown only for customer drop-offs whose activity contains alcohol, with the
        // minimum age taken from the mapper.
        if (isCustomerDropoff && activity.isContainAlcohol()) {
            view?.showAlcoholAlert(
                deliveryInstructionsMapper.getMinAgeForIdVerification(
                    activity
                )
            )
        }
    }

    private fun showCustomerPasscodeAlertIfNeeded(isCustomerDropoff: Boolean, activity: Activity) {
        if (podInteractor.isPinValidationForPODRequired(isCustomerDropoff, activity.taskDetailsList)) {
            view?.showCustomerPasscodeRequiredAlert()
        }
    }

    private fun showErrorAndNavigateToHome() {
        // The error message is shown before leaving, so the user sees why they were sent home.
        view?.showErrorMessage()
        view?.navigateToHome()
    }

    private fun showGeofenceBottomSheet(state: State, estimatedArrivalTime: EstimatedArrivalTime, tripId: String, stopId: String, currentCoordinates: Location, validationSource: EstimatedArrivalTimeValidationSource) {
        view?.showGeofenceAlertBottomSheet(
            geofenceMapUIModel = geofenceUIModelMapper.getGeofenceMapUIModel(estimatedArrivalTime.estimatedArrivalTimeResponse.geofenceRadius?.measurementValue ?: 0,
                    StopType.valueOf(state.stop.type),
                    state.stop.accessPoint,
                    tripId,
                    stopId,
                    currentCoordinates,
                    FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_HOME,
                    validationSource
            )
        )
    }

    private fun showNavigationTipHeaderIfNeeded(stop: Stop) {
        if (stop.isTypeCustomer()) {
            view?.showNavigationTipHeader()
        }
    }

    private fun showOrderlinesView(taskId: String?) {
        // A null state or stop does nothing and logs nothing. Only a null taskId is logged, by the
        // elvis branch below.
        state?.stop?.let { stop ->
            taskId?.let {
                // The first activity whose taskIds include the id wins, so a task id listed under
                // two activities resolves to the earlier one.
                val task = stop.activities.firstOrNull { activity -> activity.taskIds.contains(taskId) }
                // Unknown activity or task: nothing to show and nothing to log
                val taskDetails = task?.taskDetailsList?.firstOrNull { taskDetail -> taskDetail.taskId == taskId } ?: return
                view?.showOrderlinesView(
                    orderLinesUiModel = OrderLinesUiModel(
                        tripId = state?.currentTripId,
                        taskIds = listOf(taskDetails.taskId),
                        itemCount = taskDetails.itemCount,
                        unitCount = taskDetails.unitCount,
                        requestIdentifiers = stop.getRequestIdentifierByTaskId(
                            listOf(taskId)
                        )
                    )
                )
            } ?: logger.printErrorLog("ReturnChecklistPresenter", msg = "Task id is null")
        }
    }

    private fun showParkingBayView() {
        // With no state, no parking bay selection is shown.
        state?.let {
            view?.showParkingBaySelection(
                tripId = it.currentTripId,
                stopId = it.stop.stopId,
                parkingSpot = checklistState.parkingSpot
            )
        }
    }
}
