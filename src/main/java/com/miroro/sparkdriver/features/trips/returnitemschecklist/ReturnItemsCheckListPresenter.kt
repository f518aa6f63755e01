/*
 * Drives a return-items checklist screen that works in either a chaining or a non-chaining trip
 * model, chosen by a feature flag that is read again at each branch point. When attached, it first
 * sets which confirm button is visible and then loads one of two things: the current trip, or the
 * current chain trip, stop and task. It then pushes a header model and a task id to the view. The
 * view reports item selections through updateSelectedItems, which stores them and enables or
 * disables the active button. Confirming sends the stored selection to the interactor only when
 * every item is selected; otherwise it shows a warning. State loaded asynchronously lives in
 * lateinit fields, so members that read them must run only after loading finishes.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.common.DefaultNetworkException
import com.miroro.sparkdriver.data.model.common.TaskNotFoundException
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.extensions.isExpressDelivery
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.model.ReturnItemChecklistHeaderUIModel
import com.miroro.sparkdriver.features.trips.returnitemschecklist.wrapper.ReturnItemChecklistResourceWrapper
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor
import io.reactivex.Single

class ReturnItemsCheckListPresenter(
    private val returnChecklistInteractor: ReturnChecklistInteractor,
    private val startDeliveryInteractor: StartDeliveryInteractor,
    private val currentTripInteractor: CurrentTripInteractor,
    private val chainTripInteractor: CurrentChainTripInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val resourceWrapper: ReturnItemChecklistResourceWrapper
) : LifecyclePresenter<IReturnCheckListView>() {

    /**
     * Set only by the non-chaining initialize. getTask, the non-chaining pickup update and start
     * delivery read it, so any of those running before the trip loads throws.
     */
    private lateinit var trip: Trip

    /**
     * Assigned in the first step of loadChainData and passed as tripId to the chaining pickup
     * update.
     */
    private lateinit var chainTripId: String

    /**
     * Stays null until the chain load succeeds. While it is null, the chaining confirm path does
     * nothing and returns null.
     */
    private var chainTask: TaskDetails? = null

    /**
     * Assigned before getTaskDetails is called, so it is already set when the chaining header
     * overload reads its displayTimeStamp.
     */
    private lateinit var currentStopSchedule: StopSchedule

    /**
     * Replaced as a whole by updateSelectedItems. It is an empty list until the view reports a
     * selection.
     */
    private var selectedReturnItems: List<OrderItemViewModel> = listOf()

    /**
     * Starts true and is overwritten by every updateSelectedItems call. Until then, confirm
     * proceeds straight to the update.
     */
    private var allItemsSelected = true

    override fun attachView(view: IReturnCheckListView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Runs before loading so the correct button is shown while the data request is still in
        // flight.
        determineActionButtonVisibility()
        loadData()
    }

    /**
     * Header for the non-chaining model. The delivery text comes from the Task itself, and the
     * units and deliverBy labels come from the resource wrapper.
     */
    private fun getReturnItemChecklistHeaderUIModel(task: Task): ReturnItemChecklistHeaderUIModel {
        with(task) {
            return ReturnItemChecklistHeaderUIModel(
                orderId = orderId,
                itemCount = itemCount,
                units = unitCount,
                deliveryTimeStampText = dropoffTime,
                eta = dropOffEta,
                isLimitedDelivery = isExpressDelivery(),
                limitPrice = schedulerEndTime,
                taxWarning = schedulerStartTime,
                unitsLiteral = resourceWrapper.units,
                deliverBy = resourceWrapper.deliverBy
            )
        }
    }

    /**
     * Header for the chaining model. The timestamp comes from the current stop rather than the
     * task, eta, limitPrice and taxWarning are left out, and the labels use qty and returnBy.
     */
    private fun getReturnItemChecklistHeaderUIModel(
        task: TaskDetails
    ): ReturnItemChecklistHeaderUIModel {
        with(task) {
            return ReturnItemChecklistHeaderUIModel(
                orderId = orderId,
                itemCount = itemCount,
                units = unitCount,
                deliveryTimeStampText = currentStopSchedule.displayTimeStamp,
                isLimitedDelivery = priority.isExpressDelivery(),
                unitsLiteral = resourceWrapper.qty,
                deliverBy = resourceWrapper.returnBy
            )
        }
    }

    /**
     * Returns null when no task is available (chainTask is null, or the trip has no delivery task)
     * and Unit otherwise.
     */
    fun onConfirmClicked(): Unit? =
        if (featureFlagProvider.isChainingTripModelEnabled) {
            onConfirmPickupClickedForChaining()
        } else {
            onConfirmPickupClickedForNonChaining()
        }

    /**
     * The let only guards against a missing chainTask; the selection check itself does not depend
     * on the task.
     */
    fun onConfirmPickupClickedForChaining(): Unit? =
        chainTask?.let { task ->
            if (allItemsSelected) {
                onConfirmPickupForSelectedItems()
            } else {
                view?.showCollectAllItemsWarningBottomSheet()
            }
        }

    fun onConfirmPickupClickedForNonChaining(): Unit? =
        getTask()?.let { task ->
            if (allItemsSelected) {
                onConfirmPickupForSelectedItems()
            } else {
                view?.showCollectAllItemsWarningBottomSheet()
            }
        }

    /**
     * Re-branches on the flag and skips the allItemsSelected check, so calling it directly sends
     * whatever selection is stored.
     */
    fun onConfirmPickupForSelectedItems(): Unit? =
        if (featureFlagProvider.isChainingTripModelEnabled) {
            onConfirmPickupForSelectedItemsChaining()
        } else {
            onConfirmPickupForSelectedItemsForNonChaining()
        }

    /**
     * The progress bar shows on subscribe and hides in doFinally, whether the call succeeds or
     * fails. On success the view is only notified, so the next step is left to it.
     */
    private fun onConfirmPickupForSelectedItemsChaining() =
        chainTask?.let { task ->
            applySchedulers(
                returnChecklistInteractor.updatePickUpItemsForChaining(
                    taskId = task.taskId,
                    selectedReturnItems = selectedReturnItems,
                    orderId = task.orderId,
                    tripId = chainTripId
                )
            ).doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { view?.notifyPickupItemsUpdated() },
                    ::handlePickupApiFailure
                )
                .autoDispose()
        }

    /**
     * Unlike the chaining path, success hands the loaded trip to view.startDelivery.
     */
    private fun onConfirmPickupForSelectedItemsForNonChaining() =
        getTask()?.let { task ->
            applySchedulers(
                returnChecklistInteractor.updatePickUpItems(
                    task = task,
                    selectedReturnItems = selectedReturnItems,
                    tripExternalId = trip.tripExternalId,
                    orderId = task.orderId
                )
            ).doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { view?.startDelivery(trip) },
                    ::handlePickupApiFailure
                )
                .autoDispose()
        }

    @Suppress("AvoidComplexExpression")
    private fun handlePickupApiFailure(throwable: Throwable) {
        logger.printErrorLog(tag = "ReturnItemsCheckListPresenter", throwable = throwable)
        // Network failures get the internet-specific error; every other throwable gets the generic
        // one.
        if (throwable is DefaultNetworkException) {
            view?.showInternetError()
        } else {
            view?.showError()
        }
    }

    private fun handleStartDeliveryError(throwable: Throwable) {
        logger.printErrorLog(
            tag = "ReturnItemsCheckListPresenter",
            throwable = throwable,
            message = "Error on loading updating scanned tote"
        )
        view?.showError()
    }

    private fun handleStartDeliverySuccess() {
        logger.printLog("ReturnItemsCheckListPresenter", "Trip:${trip.tripId} has been started the delivery successfully")
        view?.goToDeliveryProgress()
    }

    /**
     * Three dependent lookups run in sequence: trip id, then current stop, then task details. Each
     * flatMap stores a field before starting the next call, so the earlier fields stay set even if
     * a later step fails. Errors are only logged, which leaves the view with no header and no
     * order list.
     */
    private fun loadChainData() {
        applySchedulers(
            chainTripInteractor.getCurrentTripId()
                .flatMap {
                    chainTripId = it
                    chainTripInteractor.getCurrentStop()
                }
                .flatMap {
                    currentStopSchedule = it.schedule
                    getTaskDetails()
                }
        )
            .subscribe(
                { initialize(it) },
                { error ->
                    logger.printErrorLog(
                        tag = "ReturnItemsCheckListPresenter",
                        throwable = error,
                        message = "Error retrieving the chain task details"
                    )
                }
            )
            .autoDispose()
    }

    private fun loadData() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            loadChainData()
        } else {
            loadNonChainData()
        }
    }

    private fun loadNonChainData() {
        // Errors are only logged, and trip stays uninitialized, so later reads of it throw.
        applySchedulers(currentTripInteractor.getCurrentTrip())
            .subscribe(
                { trip -> initialize(trip) },
                { error ->
                    logger.printErrorLog(
                        tag = "ReturnItemsCheckListPresenter",
                        throwable = error,
                        message = "Error retrieving the current trip"
                    )
                }
            )
            .autoDispose()
    }

    private fun initialize(savedTrip: Trip) {
        // Must be assigned before getTask, which reads this field.
        trip = savedTrip
        // Only the first delivery task of the trip is shown
        getTask()?.let { task ->
            view?.updateOrderHeader(getReturnItemChecklistHeaderUIModel(task))
            view?.showOrderLineListFragment(task.id)
        }
        // Shown even when the trip has no delivery task and no header was set.
        view?.showGenericWarningBottomSheet()
    }

    private fun initialize(task: TaskDetails?) {
        // Stored even when null, which keeps the chaining confirm path inactive.
        chainTask = task
        task?.let {
            view?.updateOrderHeader(getReturnItemChecklistHeaderUIModel(it))
            view?.showOrderLineListFragment(it.taskId)
        }
        // Shown whether or not a task was found.
        view?.showGenericWarningBottomSheet()
    }

    private fun determineActionButtonVisibility() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            view?.updateConfirmItemsPickupButtonVisibility(true)
            // hide the regular confirm pickup button
            view?.updateConfirmPickupButtonVisibility(false)
        } else {
            // hide the chain confirm pickup button
            view?.updateConfirmItemsPickupButtonVisibility(false)
            view?.updateConfirmPickupButtonVisibility(true)
        }
    }

    /**
     * Only the button matching the current model is touched; the hidden one is left as it is.
     */
    private fun disableActionButton() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            view?.disableConfirmItemsPickupButton()
        } else {
            view?.disableConfirmPickupButton()
        }
    }

    private fun enableActionButton() {
        if (featureFlagProvider.isChainingTripModelEnabled) {
            view?.enableConfirmItemsPickupButton()
        } else {
            view?.enableConfirmPickupButton()
        }
    }

    private fun getChainTask(taskId: String): Single<TaskDetails> =
        returnChecklistInteractor.getLocalTask(taskId)

    /**
     * Null when deliveryTasks is null or empty; only the first task is used.
     */
    private fun getTask(): Task? = trip.deliveryTasks?.firstOrNull()

    private fun getTaskDetails(): Single<TaskDetails> {
        // Takes the first task id of the current activity. An empty list becomes a
        // TaskNotFoundException, which loadChainData logs.
        return returnChecklistInteractor.getCurrentActivity().flatMap { activity ->
            activity.taskIds.firstOrNull()?.let { currentTaskId ->
                getChainTask(currentTaskId)
            } ?: Single.error(TaskNotFoundException())
        }
    }

    fun onLocationRetrievedForStartDelivery(location: Location) {
        // Reads trip, so it is only valid in the non-chaining path after the trip has loaded.
        applySchedulers(startDeliveryInteractor.startDelivery(trip, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { handleStartDeliverySuccess() },
                { throwable -> handleStartDeliveryError(throwable) }
            ).autoDispose()
    }

    /**
     * For example, selecting 2 of 3 items enables the button but stores allItemsSelected as false,
     * so confirm then shows the collect-all warning. Selecting 0 items disables the button.
     */
    fun updateSelectedItems(selectedItems: List<OrderItemViewModel>, allItemsSelected: Boolean) {
        selectedReturnItems = selectedItems
        this.allItemsSelected = allItemsSelected
        if (selectedItems.isNotEmpty()) {
            enableActionButton()
        } else {
            disableActionButton()
        }
    }
}
